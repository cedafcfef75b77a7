package app.job;

// Stand-in for the Google Mobile Ads FullScreenContentCallback.

import app.ads.AdErrorInfo;

public abstract class FullScreenAdCallback {
    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdErrorInfo adError) {
    }
}
