package app.adslog;

// Stand-in for the Google Mobile Ads client logger.

import android.os.RemoteException;
import android.util.Log;

public final class AdsLog {
    private static final String TAG = "Ads";

    public static void error(String message, RemoteException e) {
        Log.e(TAG, message, e);
    }

    public static void warn(String message, RemoteException e) {
        Log.w(TAG, message, e);
    }

    public static void warnRemote(String message, RemoteException e) {
        Log.w(TAG, message, e);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
