package app.setup;

// Stand-in for the app's MobileAds OnInitializationCompleteListener, which does nothing.

import java.util.Map;

public final class AdsInitListener {
    public void onInitializationComplete(Map<String, Object> status) {
    }
}
