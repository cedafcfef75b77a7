package app.builders;

// Stand-in for the Google Mobile Ads AdRequest.Builder.

import app.adsclient.AdRequestData;

public final class AdRequestBuilder {
    public final AdRequestData data = new AdRequestData();

    public AdRequestBuilder(int unused) {
    }
}
