/*
 * Writes a solid red 20x20 PNG into the app's files folder, starts the full-screen viewer with
 * that path, and waits until the image view has a drawable. It then checks that the centre pixel
 * is red. Native graphics mode makes Robolectric encode and decode the PNG for real.
 */
package com.ixladex.imagecompressorwithads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FullViewActivityTest {
    @Test
    public void showsTheFile() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "red.png");
        Bitmap red = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(f)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The path goes under the extra "ImageDataFile", the same key that
        // SavedPreviewActivityTest expects the preview screen to send.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FullViewActivity.class).putExtra("ImageDataFile", f.getPath());
        FullViewActivity a = Robolectric.buildActivity(FullViewActivity.class, start).setup().visible().get();
        // The drawable may not be set synchronously. The loop drains the main looper and sleeps 20
        // ms, up to 200 times (about 4 seconds). If nothing arrives, the cast below fails.
        for (int i = 0; i < 200 && a.imageView.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Bitmap shown = ((BitmapDrawable) a.imageView.getDrawable()).getBitmap();
        // Sampling the centre (10,10 on the 20x20 source) keeps the check valid even if the viewer
        // scales the bitmap.
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }
}
