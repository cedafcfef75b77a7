package app.setup;

import java.util.Map;

/** The listener AppController hands to the ads SDK's initialise call; it does nothing. */
public final class AdsInitListener {
    public void onInitializationComplete(Map<String, Object> status) {
    }
}
