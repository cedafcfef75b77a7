/*
 * Covers CompressPhotos end to end under native graphics. Two 800×600 PNGs are picked and
 * compressed. The test expects two smaller PNGs in DCIM/Compressed Images, the progress dialog
 * closed and the Image Compressed toast. The default pick path starts a chooser around a
 * multi-select GET_CONTENT intent and is answered with ClipData. With SDK_INT forced to 30 the
 * path opens FilePickerActivity and is answered with a PickedFile list. A third test presses
 * compress with nothing picked.
 */
package com.ixladex.imagecompressorwithads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;

import com.as.compressor.imagecompress.mbtokb.freeapp.R;
import com.jaiselrahman.filepicker.activity.FilePickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import media.PickedFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompressPhotosTest {

    /**
     * Writes a solid 800×600 PNG into the cache dir. Its URI or path is then fed to the pickers as
     * the user's choice.
     */
    static File image(Activity activity, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        return file;
    }

    /**
     * Shared by both pick tests: presses compress, waits for two saved files and checks their
     * format, size, the dialog and the toast.
     */
    static void compressAndCheck(CompressPhotos activity) throws Exception {
        activity.findViewById(R.id.btn_compress).performClick();
        // The click is expected to show the dialog at once, before any looper work runs.
        assertTrue(CompressPhotos.progressDialog.isShowing());
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Compressed Images");
        // Polls instead of asserting at once: it idles the main looper and sleeps 50 ms, up to 200
        // times (about 10 s), until the folder holds two files.
        for (int i = 0; i < 200 && (dir.list() == null || dir.list().length < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        File[] saved = dir.listFiles();
        assertEquals(2, saved.length);
        for (File file : saved) {
            Bitmap out = BitmapFactory.decodeFile(file.getPath());
            assertTrue(file.getName().endsWith(".png"));
            // Width must drop below 800 and height to at most 400, so each output is at most
            // two-thirds of the source's 600-pixel height.
            assertTrue(out.getWidth() < 800 && out.getHeight() <= 400);
        }
        // Advancing eight seconds of looper time lets delayed work run before the dialog and toast
        // are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertFalse(CompressPhotos.progressDialog.isShowing());
        assertEquals("Image Compressed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void getContentPickOfTwoImagesCompressesBoth() throws Exception {
        CompressPhotos activity = Robolectric.buildActivity(CompressPhotos.class).setup().get();
        activity.findViewById(R.id.btn_pick).performClick();
        // The picker is not run; the recorded intent is inspected and answered directly.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The started intent is a chooser. The real GET_CONTENT intent is wrapped in its
        // EXTRA_INTENT.
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Intent result = new Intent();
        // A two-item ClipData is the multi-select result shape. The first item comes from
        // newRawUri and the second is added.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(image(activity, "a.png")));
        clip.addItem(new ClipData.Item(Uri.fromFile(image(activity, "b.png"))));
        result.setClipData(clip);
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, result);
        // Both items of the clip must be counted as selected before compressing.
        assertEquals(2, activity.selectedCount);
        compressAndCheck(activity);
    }

    @Test
    public void filePickerBelowApi31CompressesBoth() throws Exception {
        CompressPhotos activity = Robolectric.buildActivity(CompressPhotos.class).setup().get();
        // Forced after setup, so only the pick click sees level 30. The finally block puts 35 back
        // so later tests are not affected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            activity.findViewById(R.id.btn_pick).performClick();
            Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(FilePickerActivity.class.getName(), pick.getComponent().getClassName());
            ArrayList<PickedFile> files = new ArrayList<>();
            files.add(new PickedFile(image(activity, "a.png").getPath()));
            files.add(new PickedFile(image(activity, "b.png").getPath()));
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().putExtra(FilePickerActivity.MEDIA_FILES, files));
            compressAndCheck(activity);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void compressWithNothingPickedToasts() {
        CompressPhotos activity = Robolectric.buildActivity(CompressPhotos.class).setup().get();
        // With nothing picked, compress only toasts.
        activity.findViewById(R.id.btn_compress).performClick();
        assertEquals("Select Image from Gallery", ShadowToast.getTextOfLatestToast());
    }
}
