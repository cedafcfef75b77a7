/*
 * Tests CompressorJavaActivity. Compress before picking creates no progress dialog. Picking two
 * 1600×1200 PNGs through ImagePickerActivity and compressing writes two 816×612 files to
 * Pictures/SiliCompressor. Exactly one preview opens, for a saved file whose path PathRegistry
 * also records. A second test checks that the tapped tab turns red with a background while the
 * previous one goes black with none.
 */
package com.ixladex.imagecompressorwithads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.as.compressor.imagecompress.mbtokb.freeapp.R;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import paths.PathRegistry;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompressorJavaActivityTest {

    @Test
    public void pickTwoCompressesBothAndPreviewsTheFirst() throws Exception {
        CompressorJavaActivity activity = Robolectric.buildActivity(CompressorJavaActivity.class).setup().get();
        activity.findViewById(R.id.btn_compress).performClick();
        // With nothing picked, no progress dialog is ever created, so this compress is a no-op.
        assertNull(activity.progressDialog);

        activity.findViewById(R.id.btn_pick).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<Uri> uris = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png"}) {
            File file = new File(activity.getCacheDir(), name);
            Bitmap bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFFCC6633);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(file));
            uris.add(Uri.fromFile(file));
        }
        // Answers the picker with the two URIs under EXTRA_IMAGES, as the picker would return
        // them.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(ImagePickerActivity.EXTRA_IMAGES, uris));
        activity.findViewById(R.id.btn_compress).performClick();

        // Read right after the click with no looper idling, so both saves are expected to finish
        // before the click returns.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "SiliCompressor").listFiles();
        assertEquals(2, saved.length);
        for (File file : saved) {
            Bitmap out = BitmapFactory.decodeFile(file.getPath());
            // Both sides scale by 0.51: 1600 to 816 and 1200 to 612, keeping the 4:3 shape.
            assertEquals(816, out.getWidth());
            assertEquals(612, out.getHeight());
        }
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(SavedPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(new File(preview.getStringExtra("path_new")).exists());
        // The previewed path must be the one PathRegistry keeps as lastPath.
        assertEquals(preview.getStringExtra("path_new"), PathRegistry.lastPath);
        // Only one preview: a second started activity would mean the other image opened one too.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tabsRecolour() {
        CompressorJavaActivity activity = Robolectric.buildActivity(CompressorJavaActivity.class).setup().get();
        // The third tab is chosen first, so the second click shows the previous tab losing its
        // colour and background.
        activity.thirdTab.performClick();
        assertEquals(0xFFFF0000, activity.thirdTab.getCurrentTextColor());
        assertEquals(0xFF000000, activity.firstTab.getCurrentTextColor());
        assertNotNull(activity.thirdTab.getBackground());
        assertNull(activity.firstTab.getBackground());
        activity.secondTab.performClick();
        assertEquals(0xFFFF0000, activity.secondTab.getCurrentTextColor());
        assertEquals(0xFF000000, activity.thirdTab.getCurrentTextColor());
        assertNull(activity.thirdTab.getBackground());
    }
}
