/*
 * Loads interstitial ads down a chain of ad units, with mode as the step. The default mode is the
 * high-floor unit; its failure loads the R.string.mediaminterstitial unit with a mode 0 callback,
 * and a mode 0 failure loads the R.string.interstitial unit with an InterstitialFallbackCallback.
 * A successful load at either step attaches the full-screen callback, clears
 * BaseActivity.adInFlight, closes the waiting dialog, stores the ad in
 * BaseActivity.pendingInterstitialAd and shows it at once unless the activity is a SplashScreen.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.as.compressor.imagecompress.mbtokb.freeapp.R;
import com.ixladex.imagecompressorwithads.SplashScreen;

import app.ads.AdLoadErrorInfo;
import app.adrequest.AdLoadRequest;
import app.interstitial.InterstitialAdHandle;
import app.interstitial.InterstitialLoadCallback;
import app.job.FullScreenAdCallback;

public final class InterstitialAdCallback extends InterstitialLoadCallback {
    public final FullScreenAdCallback callback;
    public final Dialog dialog;
    public final AdLoadRequest adRequest;
    public final Activity activity;
    public final int mode;

    /**
     * dialog must be non-null, since a successful load calls dialog.isShowing(); callback may be
     * null, and then no content callback is attached.
     */
    public InterstitialAdCallback(FullScreenAdCallback fullScreenAdCallback, Dialog dialog, Activity activity, AdLoadRequest adRequest, int mode) {
        this.mode = mode;
        this.callback = fullScreenAdCallback;
        this.dialog = dialog;
        this.activity = activity;
        this.adRequest = adRequest;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadErrorInfo error) {
        String message = error.message;
        switch (this.mode) {
            case 0:
                Log.i("779_interMediumFloor_", message);
                String interstitialUnitId = activity.getString(R.string.interstitial);
                InterstitialFallbackCallback fallbackCallback = new InterstitialFallbackCallback(this.callback, this.dialog, activity);
                // Last step of the chain: the R.string.interstitial unit, with
                // InterstitialFallbackCallback given the same callback, dialog and activity.
                InterstitialAdHandle.load(activity, interstitialUnitId, this.adRequest, fallbackCallback);
                return;
            default:
                // The high-floor unit failed, so try the medium-floor one
                Log.e("9_interHighFloor_", message);
                String mediumFloorUnitId = activity.getString(R.string.mediaminterstitial);
                InterstitialAdHandle.load(activity, mediumFloorUnitId, adRequest,
                        new InterstitialAdCallback(this.callback, this.dialog, this.activity, adRequest, 0));
                return;
        }
    }

    @Override
    public final void onAdLoaded(Object ad) {
        switch (this.mode) {
            case 0:
                // Both modes take the same path; the ad arrives as Object and must be an
                // InterstitialAdHandle or the cast throws ClassCastException.
                onInterstitialLoaded((InterstitialAdHandle) ad);
                return;
            default:
                onInterstitialLoaded((InterstitialAdHandle) ad);
                return;
        }
    }

    public final void onInterstitialLoaded(InterstitialAdHandle interstitialAd) {
        switch (this.mode) {
            case 0:
                Log.i("9_interMediumFloor_", "onAdLoaded");
                BaseActivity.adInFlight = false;
                if (callback != null) {
                    interstitialAd.setContentCallback(callback);
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Stored before the show check, so on a SplashScreen the loaded ad stays in the
                // static field without being shown here.
                BaseActivity.pendingInterstitialAd = interstitialAd;
                if (!(activity instanceof SplashScreen)) {
                    interstitialAd.show(activity);
                    return;
                }
                return;
            default:
                Log.d("9_interHighFloor_", "onAdLoaded");
                if (callback != null) {
                    interstitialAd.setContentCallback(callback);
                }
                // Same steps as mode 0, except adInFlight is cleared after the callback is
                // attached rather than before.
                BaseActivity.adInFlight = false;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                BaseActivity.pendingInterstitialAd = interstitialAd;
                if (!(activity instanceof SplashScreen)) {
                    interstitialAd.show(activity);
                    return;
                }
                return;
        }
    }
}
