package app.adsclient;

// Stand-in for the Google Mobile Ads initialization callback the remote manager calls when done.
public final class InitCallback {
    public final AdsSettingManager manager;

    public InitCallback(AdsSettingManager manager) {
        this.manager = manager;
    }

    public void onInitializationComplete() {
        manager.onInitialized();
    }
}
