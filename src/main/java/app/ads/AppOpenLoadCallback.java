package app.ads;

import android.util.Log;

import com.google.android.gms.internal.ads.AppOpenAd;
import com.ixladex.imagecompressorwithads.AdsPlugin.AppOpenASManager;

import java.util.Date;

import app.adrequest.AdLoadRequest;

/** Keeps a loaded app-open ad in the manager, with its load time; a failed load is logged. */
public final class AppOpenLoadCallback {
    public final AppOpenASManager manager;
    public final AdLoadRequest request;
    public final int mode;

    public AppOpenLoadCallback(AppOpenASManager manager, AdLoadRequest request, int mode) {
        this.manager = manager;
        this.request = request;
        this.mode = mode;
    }

    public void onAdLoaded(AppOpenAd ad) {
        manager.appOpenAd = ad;
        manager.loadTime = new Date().getTime();
    }

    public void onAdFailedToLoad(AdLoadErrorInfo error) {
        Log.d("771_AppOpenManager__", "Failed to load: " + error.message);
    }
}
