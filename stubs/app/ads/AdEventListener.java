package app.ads;

// Stand-in for the Google Mobile Ads AdListener (banner events).
public abstract class AdEventListener {
    public void onAdFailedToLoad(AdLoadErrorInfo error) {
    }

    public void onAdLoaded() {
    }
}
