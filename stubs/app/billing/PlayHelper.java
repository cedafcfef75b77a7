// Stand-in for the Play libraries' internal logger.
package app.billing;

import android.util.Log;

public class PlayHelper {
    public final String tag;

    public PlayHelper(String tag) {
        this.tag = tag;
    }

    public void debug(String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    public void error(String message) {
        Log.e(tag, message);
    }
}
