/*
 * Initializing runs a registered InitCallback, and so the waiting listeners, before the call
 * returns, where the SDK finishes asynchronously.
 */
package app.adsclient;

// Stand-in for the Google Mobile Ads settings manager (MobileAds initialization state). The
// "remote" manager is local: initializing marks the SDK ready and tells the waiting listeners.

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import app.adrequest.RequestSettings;
import app.setup.AdsInitListener;

public final class AdsSettingManager {
    private static AdsSettingManager instance;

    public final Object initLock = new Object();
    public final Object managerLock = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    public final ArrayList initListeners = new ArrayList();
    public Object remoteManager;
    public Object requestConfiguration = new RequestSettings();

    public static synchronized AdsSettingManager getInstance() {
        if (instance == null) {
            instance = new AdsSettingManager();
        }
        return instance;
    }

    public void ensureManager(Context context) throws RemoteException {
        if (remoteManager == null) {
            remoteManager = new AdsManagerRemote();
        }
    }

    /**
     * Always empty here, while the SDK gives one status per adapter.
     */
    public Map<String, Object> getInitializationStatus() {
        return Collections.emptyMap();
    }

    public void initializeOnCallingThread(Context context) {
        ((AdsManagerRemote) remoteManager).initialize();
    }

    /** Called through InitCallback when the manager has initialized. */
    public void onInitialized() {
        ArrayList listeners;
        synchronized (initLock) {
            isInitializing = false;
            isInitialized = true;
            listeners = new ArrayList(initListeners);
            initListeners.clear();
        }
        for (Object listener : listeners) {
            ((AdsInitListener) listener).onInitializationComplete(getInitializationStatus());
        }
    }
}
