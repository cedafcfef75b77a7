/*
 * Covers the saved-images gallery, which reads PNGs from "Compressed Images" under the public DCIM
 * folder. One test seeds two files with different modification times. It checks newest-first
 * order, that a tap opens the preview for a result, and that long-press selection deletes only the
 * checked file after confirmation. The other test checks that an empty or unlistable folder
 * requests image-read permission and shows a toast. The static helpers png and dir are reused by
 * other tests in the package.
 */
package com.ixladex.imagecompressorwithads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.as.compressor.imagecompress.mbtokb.freeapp.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.gallery.ImageSelectAdapter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCreationsTest {
    /**
     * Creates missing parent folders, writes an 8x8 PNG, and sets its modification time so that
     * ordering can be controlled. For example, times 1,000,000 and 2,000,000 ms put the second
     * file first.
     */
    static File png(File dir, String name, long time) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        f.setLastModified(time);
        return f;
    }

    static File dir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Compressed Images");
    }

    @Test
    public void listsNewestFirstOpensPreviewAndDeletesChecked() throws Exception {
        File old = png(dir(), "old.png", 1_000_000L);
        File young = png(dir(), "new.png", 2_000_000L);
        // selectionMode is static on the adapter and could carry over from an earlier test, so it
        // is cleared before the screen is built.
        ImageSelectAdapter.selectionMode = false;
        MyCreations a = Robolectric.buildActivity(MyCreations.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.iv_recyclerview);
        assertEquals(2, rv.getAdapter().getItemCount());
        // young has the later time, so it sits at index 0 and old at index 1.
        assertEquals(young.getAbsolutePath(), a.fileList.get(0));
        // The list is measured and laid out by hand at 480x800 so that child rows exist to click.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);

        // Child 1 is old. Tapping it starts SavedPreviewActivity for a result with request code
        // 101 and passes the absolute path under "path_new".
        rv.getChildAt(1).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(101, sent.requestCode);
        assertEquals(SavedPreviewActivity.class.getName(), sent.intent.getComponent().getClassName());
        assertEquals(old.getAbsolutePath(), sent.intent.getStringExtra("path_new"));

        // A long press turns on selection mode and shows the delete-selection icon. The list is
        // laid out again so the rows reflect the new mode.
        rv.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        rv.layout(0, 0, 480, 800);
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_delete_selection).getVisibility());
        // In selection mode a tap marks the row instead of opening it. selectedStates is keyed by
        // position, so position 1 (old) becomes TRUE.
        rv.getChildAt(1).performClick();
        assertEquals(Boolean.TRUE, ImageSelectAdapter.selectedStates.get(1));
        a.findViewById(R.id.iv_delete_selection).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Confirming the alert's positive button deletes only the checked file: old is gone and
        // young remains.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(old.exists());
        assertTrue(young.exists());
    }

    @Test
    public void emptyFolderAsksPermissionAndToasts() throws Exception {
        // Removes files left by the other test, since both tests share the same folder.
        File[] left = dir().listFiles();
        if (left != null) for (File f : left) f.delete();
        MyCreations a = Robolectric.buildActivity(MyCreations.class).setup().get();
        // With no images, the screen requests READ_MEDIA_IMAGES with request code 111 and toasts
        // "Empty G".
        assertEquals(111, shadowOf(a).getLastRequestedPermission().requestCode);
        assertEquals("android.permission.READ_MEDIA_IMAGES", shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("Empty G", ShadowToast.getTextOfLatestToast());

        // A folder that can't be listed counts as empty too.
        assertTrue(dir().delete() && dir().createNewFile());
        ShadowToast.reset();
        Robolectric.buildActivity(MyCreations.class).setup();
        assertEquals("Empty G", ShadowToast.getTextOfLatestToast());
        // Removes the plain file so that later runs can create the folder again.
        assertTrue(dir().delete());
    }
}
