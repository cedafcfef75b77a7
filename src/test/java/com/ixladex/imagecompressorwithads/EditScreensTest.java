/*
 * Drives the resize, change-format, rotate and crop screens through their own buttons under native
 * graphics, with a MediaProvider registered before each test. Helpers build solid red PNGs, answer
 * a picker with one, find the SavedPreviewActivity launch, and check a file's MIME type and size
 * by decoding only its bounds. Resize, rotate and crop expect JPEG saves whose path matches the
 * screen's saved path. Change-format expects PNG, WEBP and JPEG files in Downloads/Compressed
 * Images. The crop tests also cover the permission paths at several SDK levels and a save that
 * fails.
 */
package com.ixladex.imagecompressorwithads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.providers.media.MediaProvider;
import com.as.compressor.imagecompress.mbtokb.freeapp.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.theartofdev.edmodo.cropper.ActivityResult;

/** Resize, change format, rotate and crop, each through its screen's own views. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditScreensTest {
    @Before
    public void mediaStore() {
        // Registered under the media authority before every test, so resolver calls for media URIs
        // reach a provider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    static Uri image(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // createTempFile gives each call a distinct name, so images picked within one test never
        // overwrite each other.
        File file = File.createTempFile("picked", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Clicks the view and answers the picker it opened with the image. */
    static void pick(Activity activity, int id, Uri image) {
        activity.findViewById(id).performClick();
        // The picker never runs; its recorded intent is answered directly with the image URI as
        // data.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(image));
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The file the preview screen was opened with; checks it is a JPEG of the given size. */
    static String previewed(Activity activity, int width, int height) {
        Intent intent;
        // Skips any other started activities until the preview appears. If none is left, intent is
        // null and the loop throws NullPointerException.
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (!intent.getComponent().getClassName().equals(SavedPreviewActivity.class.getName()));
        String path = intent.getStringExtra("path_new");
        assertFile(new File(path), "image/jpeg", width, height);
        return path;
    }

    static void assertFile(File file, String type, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds only: no pixels are decoded, but outMimeType, outWidth and outHeight are filled.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        // Compared as one string, such as image/jpeg 50x40, so a failure shows type and size
        // together.
        assertEquals(type + " " + width + "x" + height, options.outMimeType + " " + options.outWidth + "x" + options.outHeight);
    }

    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void resizeSavesJpegsOfTheGivenSizes() throws Exception {
        ResizeImage screen = Robolectric.buildActivity(ResizeImage.class).setup().get();
        // Resize before any pick only toasts.
        click(screen, R.id.btn_resize);
        assertEquals("Select Image from gallery", ShadowToast.getTextOfLatestToast());
        pick(screen, R.id.btn_gallery, image(200, 100));
        EditText width = screen.findViewById(R.id.et_width);
        EditText height = screen.findViewById(R.id.et_height);
        width.setText("50");
        click(screen, R.id.btn_resize);
        // With only the width filled, resize is refused with a toast.
        assertEquals("Please define both width and height of image", ShadowToast.getTextOfLatestToast());
        // The value 4o is not a number. The test expects the failure to be logged under
        // ActivityStack and the shown image to stay 200 wide.
        height.setText("4o");
        click(screen, R.id.btn_resize);
        assertTrue(ShadowLog.getLogsForTag("ActivityStack").stream().anyMatch(log -> log.msg.contains("4o")));
        assertEquals(200, shown(screen.imageView).getWidth());
        height.setText("40");
        click(screen, R.id.btn_resize);
        // A valid 50 × 40 resizes the shown bitmap from 200×100 to 50×40, ignoring the source's
        // 2:1 shape.
        assertEquals(50, shown(screen.imageView).getWidth());
        assertEquals(40, shown(screen.imageView).getHeight());
        click(screen, R.id.btn_save);
        // The saved JPEG is 50×40, and its path is the one the screen keeps in savedPath.
        assertEquals(previewed(screen, 50, 40), screen.savedPath);

        // The image view itself also opens the picker. The new 300×300 source is resized to 120×90
        // and saved again.
        pick(screen, R.id.iv_image, image(300, 300));
        width.setText("120");
        height.setText("90");
        click(screen, R.id.btn_resize);
        click(screen, R.id.btn_save);
        previewed(screen, 120, 90);
    }

    /** The newest file with the extension in Downloads/Compressed Images. */
    static File converted(String extension) {
        // Picks the name that sorts last, not the latest modification time, so it finds the newest
        // save only while names grow with each save.
        File newest = null;
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Compressed Images");
        for (File file : dir.listFiles()) {
            if (file.getName().endsWith(extension) && (newest == null || file.getName().compareTo(newest.getName()) > 0)) {
                newest = file;
            }
        }
        return newest;
    }

    @Test
    public void changeFormatWritesTheChosenFormat() throws Exception {
        ChangeImageExtension screen = Robolectric.buildActivity(ChangeImageExtension.class).setup().get();
        // Format buttons and save both need an image first.
        click(screen, R.id.btn_png);
        assertEquals("Select Image from gallery", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.btn_save);
        assertEquals("Select Image from gallery", ShadowToast.getTextOfLatestToast());
        pick(screen, R.id.btn_gallery, image(64, 48));
        click(screen, R.id.btn_save);
        // With an image but no format chosen, save asks for a format.
        assertEquals("Select Image Format", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.btn_png);
        click(screen, R.id.btn_save);
        assertEquals("Image Converted to PNG", ShadowToast.getTextOfLatestToast());
        assertFile(converted(".png"), "image/png", 64, 48);

        // A second, portrait source of 30×70 shows that conversion keeps the size unchanged.
        pick(screen, R.id.iv_image, image(30, 70));
        click(screen, R.id.btn_webp);
        click(screen, R.id.btn_save);
        assertEquals("Image Converted to WEBP", ShadowToast.getTextOfLatestToast());
        assertFile(converted(".webp"), "image/webp", 30, 70);
        click(screen, R.id.btn_jpeg);
        click(screen, R.id.btn_save);
        // The JPEG format is written with the .jpeg extension.
        assertFile(converted(".jpeg"), "image/jpeg", 30, 70);
    }

    @Test
    public void rotateTurnsByQuarterTurnsAndSaves() throws Exception {
        RotateImage screen = Robolectric.buildActivity(RotateImage.class).setup().get();
        click(screen, R.id.btn_save);
        assertEquals("Select Image from gallery", ShadowToast.getTextOfLatestToast());
        pick(screen, R.id.btn_gallery, image(200, 100));
        // One quarter turn swaps 200×100 to 100×200, so the shown bitmap becomes 100 wide.
        click(screen, R.id.btn_rotate);
        assertEquals(100, shown(screen.imageView).getWidth());
        click(screen, R.id.btn_save);
        // The save keeps the rotated size, 100×200, and its path matches savedPath.
        assertEquals(previewed(screen, 100, 200), screen.savedPath);

        pick(screen, R.id.btn_gallery, image(30, 50));
        // Three quarter turns of 30×50 end at 50×30, the same as one turn.
        click(screen, R.id.btn_rotate);
        click(screen, R.id.btn_rotate);
        click(screen, R.id.btn_rotate);
        click(screen, R.id.btn_save);
        previewed(screen, 50, 30);
    }

    @Test
    public void cropPicksCropsShowsAndSaves() throws Exception {
        CropIamge screen = Robolectric.buildActivity(CropIamge.class).setup().get();
        click(screen, R.id.btn_save);
        // Save before any pick only toasts.
        assertEquals("Pick image first!", ShadowToast.getTextOfLatestToast());
        // From Android 13 storage is never granted: Gallery crops at once and asks nothing.
        click(screen, R.id.btn_selectimge);
        // Item 1 of the source dialog is Gallery. Item 0 takes the camera path tested separately.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(null, shadowOf(screen).getLastRequestedPermission());
        // 203 is the request code the cropper is started with, the same code startedCropper looks
        // for.
        assertEquals(203, shadowOf(screen).getNextStartedActivityForResult().requestCode);
        // Below it Gallery asks for storage first, and crops once it is granted.
        ShadowActivity.IntentForResult cropper;
        // Level 32 is below Android 13, so Gallery must first request storage with code 200 and
        // start no cropper.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            click(screen, R.id.btn_selectimge);
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            assertEquals(200, shadowOf(screen).getLastRequestedPermission().requestCode);
            assertFalse(startedCropper(screen));
            // Once both storage permissions are granted in the shadow, the same Gallery choice
            // goes straight to the cropper.
            shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            click(screen, R.id.btn_selectimge);
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            cropper = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(203, cropper.requestCode);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }

        // The cropper is built from the captured intent. It opens its own GET_CONTENT picker,
        // which is answered with a 300×200 image.
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropper.intent).setup().get();
        ShadowActivity.IntentForResult picker = shadowOf(crop).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(crop).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(image(300, 200)));
        assertTrue(crop.isFinishing());
        Intent result = shadowOf(crop).getResultIntent();
        ActivityResult cropped = result.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
        // The crop result is a 200×200 JPEG, a square matching the 300×200 source's short side.
        assertFile(new File(cropped.uri.getPath()), "image/jpeg", 200, 200);

        // The cropper's result goes back to the crop screen under the intent that started it.
        shadowOf(screen).receiveResult(cropper.intent, Activity.RESULT_OK, result);
        ImageView view = screen.findViewById(R.id.iv_display);
        // Polls up to 300 times, with a 10 ms real sleep and 20 ms of looper time each, until the
        // view has a drawable and has been laid out with a width.
        for (int i = 0; i < 300 && (view.getDrawable() == null || view.getWidth() == 0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The save writes what the view shows: the square crop at the view's size.
        click(screen, R.id.btn_save);
        // Saved square at the view's width, which the next assertion checks equals its height.
        assertEquals(previewed(screen, view.getWidth(), view.getWidth()), screen.getSavedPath());
        assertEquals(view.getWidth(), view.getHeight());
        // Below Android 10 the save writes the file itself; a save that fails opens no preview.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            // Deleting the previous save first proves the save at this level writes the file
            // again.
            assertTrue(new File(screen.getSavedPath()).delete());
            click(screen, R.id.btn_save);
            assertEquals(previewed(screen, view.getWidth(), view.getWidth()), screen.getSavedPath());
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "SiliCompressor");
            for (File file : folder.listFiles()) file.delete();
            // Replacing the folder with a plain file of the same name makes the direct write fail.
            assertTrue(folder.delete() && folder.createNewFile());
            // Cleared so an earlier launch cannot be mistaken for a preview opened by the failing
            // save.
            shadowOf(screen).clearNextStartedActivities();
            click(screen, R.id.btn_save);
            assertEquals(null, shadowOf(screen).getNextStartedActivity());
            // Removes the placeholder file so later saves can create the folder again.
            assertTrue(folder.delete());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }

        // A cancelled cropper result with no data is expected to toast a failure.
        screen.onActivityResult(203, Activity.RESULT_CANCELED, null);
        assertEquals("Failed to open picture!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraDeniedAsksAgainAndGrantedCrops() {
        CropIamge screen = Robolectric.buildActivity(CropIamge.class).setup().get();
        click(screen, R.id.btn_selectimge);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The camera item requests permissions with code 2011.
        assertEquals(2011, shadowOf(screen).getLastRequestedPermission().requestCode);
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        // Both denied (-1): the screen asks again, now for CAMERA alone, and starts no cropper.
        screen.onRequestPermissionsResult(2011, asked, new int[] {-1, -1});
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        assertFalse(startedCropper(screen));

        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Codes 0 and -1 mean granted and denied. With the first permission granted and CAMERA
        // granted in the shadow, the cropper must start.
        screen.onRequestPermissionsResult(2011, asked, new int[] {0, -1});
        assertTrue(startedCropper(screen));
    }

    static boolean startedCropper(Activity activity) {
        ShadowActivity.IntentForResult next;
        // Drains recorded started-for-result intents until one with code 203 appears. Any intents
        // consumed on the way are gone for later checks.
        while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (next.requestCode == 203) {
                return true;
            }
        }
        return false;
    }
}
