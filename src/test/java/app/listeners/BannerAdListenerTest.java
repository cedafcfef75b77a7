/*
 * Opens MainActivity twice to check the exit banner: visible after a normal ad load, gone when the
 * load fails. AdLoadRequest.failNextLoads is a static counter shared by all tests, so reset()
 * zeroes it after each test.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ixladex.imagecompressorwithads.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adrequest.AdLoadRequest;

@RunWith(RobolectricTestRunner.class)
public class BannerAdListenerTest {

    @After
    public void reset() {
        AdLoadRequest.failNextLoads = 0;
    }

    @Test
    public void exitBannerStaysWhenLoadedAndGoesWhenItFails() {
        MainActivity loaded = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, loaded.exitAdView.getVisibility());

        // Set before the second activity is built, so the load that fails is that activity's
        // banner load.
        AdLoadRequest.failNextLoads = 1;
        MainActivity failed = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, failed.exitAdView.getVisibility());
    }
}
