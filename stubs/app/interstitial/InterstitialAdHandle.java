package app.interstitial;

// Stand-in for the Google Mobile Ads InterstitialAd. Loads are answered by the local ad service
// (no network); showing records the activity the ad was shown on.

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.adrequest.AdLoadRequest;
import app.ads.AdLoadErrorInfo;
import app.job.FullScreenAdCallback;

public final class InterstitialAdHandle {
    public final String adUnitId;
    public FullScreenAdCallback contentCallback;
    public Activity shownOn;

    public InterstitialAdHandle(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Activity activity, final String adUnitId, AdLoadRequest request, final InterstitialLoadCallback callback) {
        final AdLoadErrorInfo error = request.answer();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                callback.onAdFailedToLoad(error);
            } else {
                callback.onAdLoaded(new InterstitialAdHandle(adUnitId));
            }
        });
    }

    public void setContentCallback(FullScreenAdCallback callback) {
        this.contentCallback = callback;
    }

    public void show(Activity activity) {
        shownOn = activity;
    }
}
