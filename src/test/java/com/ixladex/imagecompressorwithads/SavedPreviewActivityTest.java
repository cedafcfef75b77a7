/*
 * Covers the preview screen opened with a saved image path under "path_new". It shows the path,
 * lists seven share options, sends the file through a chooser, toasts when a target app is
 * missing, and opens the full-screen viewer when the image is tapped. Without a path, the screen
 * logs "Path is corrupted" under ActivityStack and finishes.
 */
package com.ixladex.imagecompressorwithads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.as.compressor.imagecompress.mbtokb.freeapp.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedPreviewActivityTest {
    @Test
    public void rowsShareAndFullView() throws Exception {
        File f = MyCreationsTest.png(RuntimeEnvironment.getApplication().getFilesDir(), "p.png", 1000L);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SavedPreviewActivity.class).putExtra("path_new", f.getPath());
        SavedPreviewActivity a = Robolectric.buildActivity(SavedPreviewActivity.class, start).setup().get();
        assertEquals(f.getPath(), ((TextView) a.findViewById(R.id.tv_image_path)).getText().toString());
        RecyclerView rv = a.findViewById(R.id.rv_shareOptions);
        // The list is laid out by hand at 480x600 so that child rows exist. Row 2 must be titled
        // Whatsapp.
        assertEquals(7, rv.getAdapter().getItemCount());
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 600);
        assertEquals("Whatsapp", ((TextView) rv.getChildAt(2).findViewById(R.id.tv_title)).getText().toString());

        // Row 0 wraps an ACTION_SEND intent in a chooser. EXTRA_STREAM must equal Uri.parse of the
        // raw path, not a file: URI.
        rv.getChildAt(0).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse(f.getPath()), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // No Whatsapp package is installed under Robolectric, so the row toasts and starts
        // nothing.
        rv.getChildAt(2).performClick();
        assertEquals("Failed! Whatsapp app not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // Tapping the image starts FullViewActivity with the path under "ImageDataFile", the key
        // that FullViewActivityTest sends.
        a.findViewById(R.id.imageView).performClick();
        Intent full = shadowOf(a).getNextStartedActivity();
        assertEquals(FullViewActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(f.getPath(), full.getStringExtra("ImageDataFile"));
    }

    @Test
    public void noPathReportsAndFinishes() {
        SavedPreviewActivity a = Robolectric.buildActivity(SavedPreviewActivity.class).setup().get();
        assertTrue(a.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("ActivityStack").stream().anyMatch(l -> "Path is corrupted".equals(l.msg)));
    }
}
