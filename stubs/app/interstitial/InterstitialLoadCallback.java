package app.interstitial;

// Stand-in for the Google Mobile Ads InterstitialAdLoadCallback.

import app.ads.AdLoadErrorInfo;

public abstract class InterstitialLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(AdLoadErrorInfo error) {
    }
}
