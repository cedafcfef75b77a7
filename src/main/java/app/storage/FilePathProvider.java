package app.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The one output-path helper (storage.OutputFiles and files.FilePathProvider are this class): a new
 * timestamped JPEG path in Pictures/SiliCompressor, where the media-store saves of API 29+ also go.
 */
public final class FilePathProvider {
    public static String getFilePath(Context context) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "SiliCompressor");
        dir.mkdirs();
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.US).format(new Date());
        return new File(dir, "image" + timeStamp + ".jpeg").getAbsolutePath();
    }
}
