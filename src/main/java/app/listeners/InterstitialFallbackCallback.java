package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import app.ads.AdLoadErrorInfo;
import app.interstitial.InterstitialAdHandle;
import app.interstitial.InterstitialLoadCallback;
import app.job.FullScreenAdCallback;

/**
 * Last step of the interstitial chain (the R.string.interstitial unit): a loaded ad is handled as
 * InterstitialAdCallback does; a failure ends the chain and closes the loading dialog.
 */
public final class InterstitialFallbackCallback extends InterstitialLoadCallback {
    public final FullScreenAdCallback callback;
    public final Dialog dialog;
    public final Activity activity;

    public InterstitialFallbackCallback(FullScreenAdCallback callback, Dialog dialog, Activity activity) {
        this.callback = callback;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        new InterstitialAdCallback(callback, dialog, activity, null, 0).onInterstitialLoaded((InterstitialAdHandle) ad);
    }

    @Override
    public final void onAdFailedToLoad(AdLoadErrorInfo error) {
        Log.e("interstitial_", error.message);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
