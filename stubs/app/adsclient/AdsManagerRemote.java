/*
 * Setters only store their argument, and initialize runs the stored callback at once, with no
 * binder call.
 */
package app.adsclient;

// Stand-in for the Google Mobile Ads remote manager interface; here it is local.

import android.os.RemoteException;

import app.adrequest.RequestSettings;
import com.google.android.gms.internal.ads.AdapterCreator;

public final class AdsManagerRemote {
    public InitCallback initCallback;
    public Object adapterCreator;
    public RequestSettings requestSettings;

    public void registerInitListener(InitCallback callback) throws RemoteException {
        this.initCallback = callback;
    }

    public void setAdapterCreator(AdapterCreator creator) throws RemoteException {
        this.adapterCreator = creator;
    }

    public void setRequestConfiguration(ConfigurationParcel parcel) throws RemoteException {
        this.requestSettings = parcel.settings;
    }

    public void initialize() {
        if (initCallback != null) {
            initCallback.onInitializationComplete();
        }
    }
}
