/*
 * Exercises the interstitial chain MyCreations starts when it opens, using
 * AdLoadRequest.failNextLoads to make the first loads fail. With zero, one or two failures, the
 * pending ad must come from the high, medium and default unit in that order and be shown on the
 * screen. adInFlight must stay false until the ad is dismissed. With three failures no ad is left
 * pending. Both hooks clear the static pending ad so tests do not leak into each other.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;

import com.as.compressor.imagecompress.mbtokb.freeapp.R;
import com.ixladex.imagecompressorwithads.MyCreations;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.adrequest.AdLoadRequest;
import app.interstitial.InterstitialAdHandle;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdCallbackTest {

    @Before
    public void oneCreation() throws Exception {
        // Seeds one saved image in DCIM/Compressed Images for My Creations to list.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Compressed Images");
        dir.mkdirs();
        new File(dir, "a.png").createNewFile();
        BaseActivity.pendingInterstitialAd = null;
    }

    @After
    public void reset() {
        AdLoadRequest.failNextLoads = 0;
        BaseActivity.pendingInterstitialAd = null;
    }

    /** Opens My Creations (which starts the chain) with the first failures loads failing. */
    private static MyCreations openWithFailures(int failures) {
        AdLoadRequest.failNextLoads = failures;
        MyCreations screen = Robolectric.buildActivity(MyCreations.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The loading dialog closes once the chain ends.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    @Test
    public void chainFallsBackFromHighToMediumToDefaultUnit() {
        // The index equals the failure count. Each failed load moves the chain one unit down, so
        // failures = 1 expects the medium unit.
        int[] units = {R.string.highinterstitial, R.string.mediaminterstitial, R.string.interstitial};
        for (int failures = 0; failures < 3; failures++) {
            MyCreations screen = openWithFailures(failures);
            InterstitialAdHandle ad = BaseActivity.pendingInterstitialAd;
            assertEquals(screen.getString(units[failures]), ad.adUnitId);
            assertSame(screen, ad.shownOn);
            // False while the ad is showing. The dismiss callback is expected to set it to true.
            assertFalse(BaseActivity.adInFlight);
            ad.contentCallback.onAdDismissed();
            assertTrue(BaseActivity.adInFlight);
            // Cleared by hand because each pass opens a fresh screen and reads this static again.
            BaseActivity.pendingInterstitialAd = null;
        }
    }

    @Test
    public void allUnitsFailingClosesTheDialogWithNoAd() {
        openWithFailures(3);
        assertNull(BaseActivity.pendingInterstitialAd);
    }
}
