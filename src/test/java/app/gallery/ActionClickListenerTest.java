/*
 * Drives two picker clicks in Robolectric: a folder row and the snackbar action. picker() builds
 * ImagePickerActivity from a PickerSettings passed under the ImagePickerConfig extra, then drains
 * the main looper. The folder test seeds DCIM with two images in Holiday and one in Other, clicks
 * Holiday and checks the grid fragment's arguments, image count, back stack and toolbar title. The
 * snackbar test checks that the permission is requested only after the bar's hide animation.
 */
package app.gallery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;
import com.nguyenhoanglam.imagepicker.widget.SnackBarView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.Fragment;
import app.fragment.ImageGridFragment;
import pickerconfig.GridSize;
import pickerconfig.PickerSettings;
import pickerconfig.StorageRoot;

@RunWith(RobolectricTestRunner.class)
public class ActionClickListenerTest {

    static ImagePickerActivity picker() {
        PickerSettings settings = new PickerSettings("#000000", false, "#212121", "#FFFFFF", "#FFFFFF", "#424242",
                "#009688", "#1976D2", false, true, true, false, false, 10, new GridSize(2, 4), new GridSize(3, 5),
                null, null, null, null, StorageRoot.DCIM, null, false, new ArrayList<>());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePickerActivity.class)
                .putExtra("ImagePickerConfig", settings);
        ImagePickerActivity activity = Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();
        // Idling runs the work the activity posted during setup, so the folder list is read only
        // after it has been filled.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void folderRowOpensItsGridOnTheBackStack() throws Exception {
        // Granted before the picker is built so it lists DCIM folders. The snackbar test leaves it
        // ungranted and expects the bar instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ImagePickerActivity.PERMISSION);
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        for (String path : new String[]{"Holiday/a.png", "Holiday/b.jpg", "Other/c.png"}) {
            new File(dcim, path).getParentFile().mkdirs();
            new File(dcim, path).createNewFile();
        }
        ImagePickerActivity activity = picker();
        View row = null;
        // Keeps the last child whose text starts with Holiday. If none matches, row stays null and
        // performClick throws NullPointerException.
        for (int i = 0; i < activity.binding.folders.getChildCount(); i++) {
            View child = activity.binding.folders.getChildAt(i);
            if (((TextView) child).getText().toString().startsWith("Holiday")) {
                row = child;
            }
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(com.as.compressor.imagecompress.mbtokb.freeapp.R.id.fragmentContainer);
        assertTrue(shown instanceof ImageGridFragment);
        // The bucket id is the hashCode of the folder's lower-cased absolute path, an int widened
        // to the long argument.
        assertEquals(new File(dcim, "Holiday").getAbsolutePath().toLowerCase().hashCode(),
                shown.requireArguments().getLong("BucketId"));
        // assertSame demands the config's own gridCount object, not an equal copy.
        assertSame(activity.config.gridCount, shown.requireArguments().getParcelable("GridCount"));
        // Two images: the png and jpg in Holiday. Other/c.png must not be counted.
        assertEquals(2, ((ImageGridFragment) shown).images.size());
        // Opening a folder adds exactly one back stack entry, so Back can return to the folder
        // list.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("Holiday", activity.binding.toolbar.title.getText().toString());
    }

    @Test
    public void snackbarActionHidesTheBarThenRunsTheListener() {
        ImagePickerActivity activity = picker();
        SnackBarView bar = activity.binding.snackbar;
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertTrue(bar.getHeight() > 0);
        bar.action.performClick();
        // Right after the click no permission has been requested yet.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // 300 ms of looper time lets the hide run. The bar then sits translated by its full height
        // at alpha 0.5, and only then is the permission requested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(bar.getHeight(), bar.getTranslationY(), 0.01f);
        assertEquals(0.5f, bar.getAlpha(), 0.01f);
        assertEquals(ImagePickerActivity.PERMISSION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }
}
