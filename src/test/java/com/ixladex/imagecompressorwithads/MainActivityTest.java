/*
 * Covers the home screen. Each feature icon must start its own activity, and the menu icon opens
 * and closes the navigation drawer. Back shows a static exit dialog whose buttons cancel, open the
 * store listing or finish. The upgrade icon's pulse timer must stop once a purchase is recorded,
 * and the rating timer must stop when the screen is destroyed. Before each test the billing stub
 * is reset with no purchases, so the screen starts unpaid.
 */
package com.ixladex.imagecompressorwithads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.core.view.GravityCompat;

import com.as.compressor.imagecompress.mbtokb.freeapp.R;
import com.ixladex.imagecompressorwithads.App.AppController;

import app.billing.BillingConnection;
import app.listeners.RatingPromptTask;

import java.time.Duration;
import java.util.TimerTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void unpaidStore() {
        // Passing no purchases makes the stub billing connection report nothing bought.
        BillingConnection.setPurchasesForTest();
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Draining the main looper runs work posted during setup before any assertion looks at the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void iconsOpenTheirScreensAndBackShowsTheExitDialog() {
        MainActivity activity = start();
        // icons and screens are parallel arrays. A click on icons[i] must start exactly
        // screens[i]. getNextStartedActivity pops one recorded intent per click, so each check
        // sees only its own click.
        int[] icons = {R.id.iv_compressedphotos, R.id.iv_resizephotos, R.id.iv_cropphoto,
                R.id.iv_changephotoformet, R.id.iv_rotatephoto, R.id.iv_compressphotos};
        Class<?>[] screens = {MyCreations.class, ResizeImage.class, CropIamge.class,
                ChangeImageExtension.class, RotateImage.class, CompressPhotos.class};
        for (int i = 0; i < icons.length; i++) {
            activity.findViewById(icons[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }

        activity.findViewById(R.id.ivNavMenu).performClick();
        // The drawer slides in on frames: let the slide's time pass, then draw one frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.drawerLayout.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        // A second click on the same menu icon must close the open drawer, using the same
        // wait-and-draw steps as opening.
        activity.findViewById(R.id.ivNavMenu).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.drawerLayout.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));

        // Back goes through the dispatcher, so the activity's back callback shows the exit dialog
        // instead of finishing.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // exitDialog is a static field on MainActivity, so the test reaches it directly.
        assertTrue(MainActivity.exitDialog.isShowing());
        assertFalse(activity.isFinishing());
        MainActivity.exitDialog.findViewById(R.id.tvCancel).performClick();
        assertFalse(MainActivity.exitDialog.isShowing());

        activity.getOnBackPressedDispatcher().onBackPressed();
        MainActivity.exitDialog.findViewById(R.id.tvRate).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());
        MainActivity.exitDialog.findViewById(R.id.tvExit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upgradeIconPulsesUntilPurchasedThenTheTimerStops() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Running the task while unpaid must start upgradeAnimation on upgradeIcon. assertSame
        // checks that it is the very same animation object.
        new RatingPromptTask(activity, 1).run();
        assertSame(activity.upgradeAnimation, activity.upgradeIcon.getAnimation());

        // isInAppPurchased is static, shared state. Setting it true and running the task again
        // must cancel upgradeTimer.
        AppController.isInAppPurchased = true;
        new RatingPromptTask(activity, 1).run();
        // java.util.Timer.schedule throws IllegalStateException once the timer is cancelled, so
        // the throw proves the cancel happened.
        assertThrows(IllegalStateException.class, () -> activity.upgradeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 1000L));
        // Destroying the screen ends the rating prompt's timer too.
        controller.destroy();
        // The same probe on delayTimer after destroy shows that the rating prompt's timer was
        // cancelled too.
        assertThrows(IllegalStateException.class, () -> activity.delayTimer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 1000L));
    }
}
