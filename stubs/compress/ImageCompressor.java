// Stand-in for the image compressor library (SiliCompressor): decodes the source image, scales it to
// at most 816 px on its longer side and writes it as a JPEG (quality 80) to the destination file.
package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ImageCompressor {
    static final int MAX_SIDE = 816;
    static Context context;

    public static void with(Context callerContext) {
        context = callerContext.getApplicationContext();
    }

    /** Returns the written file's path; a taken name gets a numbered sibling instead. */
    public static String compress(File destination, String source) throws IOException {
        Uri uri = Uri.parse(source);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int side = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (side / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Not an image: " + source);
        }
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        destination.getParentFile().mkdirs();
        String path = destination.getPath();
        int dot = path.lastIndexOf('.');
        for (int i = 1; destination.exists(); i++) {
            destination = new File(path.substring(0, dot) + "_" + i + path.substring(dot));
        }
        try (FileOutputStream out = new FileOutputStream(destination)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return destination.getAbsolutePath();
    }
}
