/*
 * Finds the launcher activity through the package manager instead of naming it, so a change to the
 * manifest's launcher changes what this test starts. After two seconds on the main looper it
 * follows at most one started intent. It asserts that the result is MainActivity with six tool
 * views shown, then lays the window out at 480x800 and draws it into a PNG. NATIVE graphics mode
 * is what makes the drawing produce real pixels.
 */
package com.ixladex.imagecompressorwithads;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.startup.InitializationProvider;

import com.android.providers.media.MediaProvider;
import com.as.compressor.imagecompress.mbtokb.freeapp.R;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would: the Application, the manifest's launcher activity, then the
 * activity it hands on to. Prints the activity that shows and writes target/screenshot.png.
 * Run alone with: mvn -q test -Dtest=StartAppTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {
    @Test
    public void start() throws Exception {
        // The host's providers: the media store and androidx.startup (ProcessLifecycleOwner).
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // The authority is the application id followed by .androidx-startup, the form of the
        // startup library's provider entry in the manifest.
        Robolectric.setupContentProvider(InitializationProvider.class,
                "com.as.compressor.imagecompress.mbtokb.freeapp.androidx-startup");
        // Gives null when the manifest declares no MAIN/LAUNCHER activity, and the next line would
        // then throw a NullPointerException.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        System.out.println("launcher: " + activity.getClass().getName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Only one hop is followed: if the launcher starts nothing within the two seconds, the
        // launcher itself must be MainActivity for the assertion to hold.
        if (next != null) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("showing: " + activity.getClass().getName());
        assertTrue(activity instanceof MainActivity);
        for (int id : new int[]{R.id.iv_compressphotos, R.id.iv_resizephotos, R.id.iv_cropphoto,
                R.id.iv_changephotoformet, R.id.iv_rotatephoto, R.id.iv_compressedphotos}) {
            // isShown needs the view and all its ancestors to be visible, and findViewById gives
            // null for an id missing from the layout, which fails here with a
            // NullPointerException.
            assertTrue(activity.findViewById(id).isShown());
        }
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force a 480x800 size whatever the content asks for; measure must come
        // before layout, and layout before draw, or the views draw with no size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap shot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, which under Maven is the module root; if
        // target is missing, FileOutputStream throws FileNotFoundException.
        try (OutputStream out = new FileOutputStream("target/screenshot.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screenshot.png");
    }
}
