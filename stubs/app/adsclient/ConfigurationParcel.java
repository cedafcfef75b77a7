package app.adsclient;

// Stand-in for the Google Mobile Ads request configuration parcel.

import app.adrequest.RequestSettings;

public final class ConfigurationParcel {
    public final RequestSettings settings;

    public ConfigurationParcel(RequestSettings settings) {
        this.settings = settings;
    }
}
