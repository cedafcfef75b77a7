package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference file: the purchase flag AppController reads, the launch count the
 * rating prompt reads and the rating prompt's last view time.
 */
public final class PreferenceHelper {
    public static final String PURCHASED = "is_in_app_purchased";
    public static final String LAUNCH_COUNT = "launch_count";

    public Context context;
    public String prefName = "image_compressor_prefs";
    public int privateMode = Context.MODE_PRIVATE;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public PreferenceHelper(int defaults) {
    }

    /** Binds the helper to a context and opens its preferences. */
    public final void c(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(prefName, privateMode);
    }

    /** Stores the purchase flag. */
    public final void g(Context context, boolean purchased) {
        c(context.getApplicationContext());
        preferences.edit().putBoolean(PURCHASED, purchased).apply();
    }

    /** The number of launches counted so far. */
    public final int getLaunchCount(Context context) {
        c(context);
        return preferences.getInt(LAUNCH_COUNT, 0);
    }

    /** Counts one launch of the app. */
    public final void countLaunch(Context context) {
        preferences = context.getSharedPreferences(prefName, privateMode);
        preferences.edit().putInt(LAUNCH_COUNT, preferences.getInt(LAUNCH_COUNT, 0) + 1).apply();
    }
}
