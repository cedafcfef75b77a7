/*
 * Handles the end of a full-screen ad, running the same action whether the ad was dismissed or
 * failed to show. Mode 0 forwards to AppOpenASManager.appOpenCloseListener.onAdClosed(); any other
 * mode sets the shared static BaseActivity.adInFlight flag to true.
 */
package app.listeners;

import com.ixladex.imagecompressorwithads.AdsPlugin.AppOpenASManager;

import app.ads.AdErrorInfo;
import app.job.FullScreenAdCallback;

public final class AppOpenAdCallback extends FullScreenAdCallback {
    /**
     * Fixed at construction; only 0 is singled out, and every other value takes the default
     * branch.
     */
    public final int mode;

    public AppOpenAdCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onAdDismissed() {
        switch (this.mode) {
            case 0:
                AppOpenASManager.appOpenCloseListener.onAdClosed();
                return;
            default:
                BaseActivity.adInFlight = true;
                return;
        }
    }

    @Override
    public final void onAdFailedToShow(AdErrorInfo adError) {
        switch (this.mode) {
            case 0:
                AppOpenASManager.appOpenCloseListener.onAdClosed();
                return;
            default:
                BaseActivity.adInFlight = true;
                return;
        }
    }
}
