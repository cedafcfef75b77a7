package helpers;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;

import com.ixladex.imagecompressorwithads.CompressPhotos;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Saving helper of CompressPhotos. */
public final class BitmapPngSaver {

    /** Writes the bitmap as a PNG into DCIM/Compressed Images (the folder MyCreations lists). */
    public static void saveBitmap(Bitmap bitmap, String fileName, CompressPhotos photos) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Compressed Images");
        dir.mkdirs();
        File file = new File(dir, fileName);
        // Names come from the clock; two images named in the same millisecond must not overwrite each other.
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, fileName.replace(".png", "_" + i + ".png"));
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("saveBitmap", e.toString());
            return;
        }
        MediaScannerConnection.scanFile(photos, new String[]{file.getAbsolutePath()}, null, null);
    }
}
