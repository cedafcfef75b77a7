package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/** Logs the media scan of a deleted file. */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + " -> uri=" + uri);
    }
}
