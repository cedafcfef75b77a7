/*
 * Checks AppOpenASManager's handling of resumes. The first test installs the androidx.startup
 * provider so process lifecycle events reach the manager, then looks for its log line. The second
 * test calls onActivityResumed directly through a sequence of states. Purchased loads nothing.
 * Unpurchased with nothing cached loads an ad without showing it. A disarmed flag skips one show
 * and re-arms. A cached fresh ad is shown on MainActivity. Dismissal loads a replacement. An ad
 * pushed five hours back is replaced instead of shown.
 */
package com.ixladex.imagecompressorwithads.AdsPlugin;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.google.android.gms.internal.ads.AppOpenAd;
import com.ixladex.imagecompressorwithads.App.AppController;
import com.ixladex.imagecompressorwithads.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.listeners.BaseActivity;

@RunWith(RobolectricTestRunner.class)
public class AppOpenASManagerTest {

    @After
    public void reset() {
        // Both flags are static, so they are restored to unpurchased and armed for the next test.
        AppController.isInAppPurchased = false;
        BaseActivity.appOpenArmed = true;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void realProcessStartReachesTheManager() {
        // androidx.startup's provider, as the host installs it, starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(InitializationProvider.class,
                "com.as.compressor.imagecompress.mbtokb.freeapp.androidx-startup");
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        boolean loaded = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("771_AppOpenManager__")) {
            // Any entry with that message counts; |= keeps the flag true once set.
            loaded |= item.msg.equals("Can not show ad.");
        }
        assertTrue(loaded);
    }

    @Test
    public void processStartShowsFreshAdLoadsOtherwiseNoneWhilePurchased() {
        AppOpenASManager manager = new AppOpenASManager((AppController) RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Armed explicitly so the sequence starts from a known value, whatever building
        // MainActivity did to the static flag.
        BaseActivity.appOpenArmed = true;

        AppController.isInAppPurchased = true;
        manager.onActivityResumed();
        idle();
        // While purchased, a resume must not even load an ad.
        assertNull(manager.appOpenAd);

        // Not purchased and nothing cached: an ad is loaded, not shown.
        AppController.isInAppPurchased = false;
        manager.onActivityResumed();
        idle();
        AppOpenAd ad = manager.appOpenAd;
        assertNotNull(ad);
        // Loaded but not shown: showSide.shownOn stays null.
        assertNull(ad.showSide.shownOn);

        // Skipped once after an outside activity, then re-armed.
        BaseActivity.appOpenArmed = false;
        // With the flag cleared, one resume skips showing and sets the flag back, so the next
        // resume can show.
        manager.onActivityResumed();
        assertNull(ad.showSide.shownOn);
        assertTrue(BaseActivity.appOpenArmed);

        // Cached and fresh: shown over the current screen.
        manager.onActivityResumed();
        assertSame(main, ad.showSide.shownOn);

        // Dismissed: the close listener drops it and loads the next one.
        ad.contentHolder.fullScreenContentCallback.onAdDismissed();
        idle();
        AppOpenAd next = manager.appOpenAd;
        assertNotNull(next);
        assertNotSame(ad, next);

        // Older than four hours: not shown, replaced by a new load.
        manager.loadTime -= 5 * 3600000L;
        manager.onActivityResumed();
        idle();
        assertNull(next.showSide.shownOn);
        assertNotSame(next, manager.appOpenAd);
    }
}
