/*
 * Covers the remove-ads purchase and the rating prompt on the home screen. The billing stub is
 * loaded with hand-built Purchase objects before MainActivity starts. A bought state must be
 * acknowledged, saved to preferences, and hide the upgrade icon, the exit ad and the menu item.
 * Pending, consumed and default states must leave ads shown. The rating tests run RatingPromptTask
 * directly and read the stored last-prompt time to see whether the prompt ran.
 */
package com.ixladex.imagecompressorwithads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.Purchase;
import com.as.compressor.imagecompress.mbtokb.freeapp.R;
import com.ixladex.imagecompressorwithads.App.AppController;

import app.billing.BillingConnection;
import app.listeners.BillingSetupListener;
import app.listeners.MainBillingListener;
import app.listeners.RatingPromptTask;
import app.prefs.PreferenceHelper;
import billing.BillingResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {
    /**
     * This is the preferences file the app saves the purchase in; the tests both seed it and read
     * it.
     */
    private SharedPreferences prefs;

    @Before
    public void unpaidStore() {
        BillingConnection.setPurchasesForTest();
        prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("image_compressor_prefs", Context.MODE_PRIVATE);
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds an unacknowledged remove_ads purchase from JSON. The tests below expect state 0 to
     * count as bought and state 4 as pending.
     */
    private static Purchase purchase(int state) throws Exception {
        return new Purchase("{\"productId\":\"remove_ads\",\"purchaseToken\":\"tok-1\",\"purchaseState\":"
                + state + ",\"acknowledged\":false}");
    }

    /**
     * Ads count as shown only when all three ad surfaces are visible at once.
     */
    private static boolean adsShown(MainActivity activity) {
        return activity.upgradeIcon.getVisibility() == View.VISIBLE
                && activity.exitAdView.getVisibility() == View.VISIBLE
                && activity.navMenu.findItem(R.id.removeads_menu).isVisible();
    }

    @Test
    public void unpaidByDefaultAndThePurchaseFlowLeavesItUnpaid() {
        MainActivity activity = start();
        // Both the upgrade icon and the menu item launch the purchase flow. The stub completes no
        // purchase, so the flag stays false and the ads remain.
        assertEquals("remove_ads", activity.billingListener.productId);
        activity.upgradeIcon.performClick();
        activity.onNavigationItemSelected(activity.navMenu.findItem(R.id.removeads_menu));
        idle();
        assertFalse(AppController.isInAppPurchased);
        assertTrue(adsShown(activity));

        // With no billing listener, a click must still answer with a toast.
        activity.billingListener = null;
        activity.upgradeIcon.performClick();
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void testMadePurchaseIsAcknowledgedAndHidesAds() throws Exception {
        Purchase purchase = purchase(0);
        BillingConnection.setPurchasesForTest(purchase);
        MainActivity activity = start();
        // Starting with a state-0 purchase must flip acknowledged to true, set the static flag and
        // the PURCHASED preference, and hide all three ad surfaces.
        assertTrue(purchase.c.getBoolean("acknowledged"));
        assertTrue(AppController.isInAppPurchased);
        assertTrue(prefs.getBoolean(PreferenceHelper.PURCHASED, false));
        assertEquals(View.GONE, activity.upgradeIcon.getVisibility());
        assertEquals(View.GONE, activity.exitAdView.getVisibility());
        assertFalse(activity.navMenu.findItem(R.id.removeads_menu).isVisible());

        // Consuming must clear the purchase flag and bring every ad surface back.
        activity.consume(null);
        idle();
        assertFalse(AppController.isInAppPurchased);
        assertTrue(adsShown(activity));
    }

    @Test
    public void pendingPurchaseClearsTheFlag() throws Exception {
        Purchase purchase = purchase(4);
        BillingConnection.setPurchasesForTest(purchase);
        // The flag is preset to true to prove that a pending purchase clears it. A pending
        // purchase must also stay unacknowledged.
        AppController.isInAppPurchased = true;
        MainActivity activity = start();
        assertFalse(AppController.isInAppPurchased);
        assertFalse(purchase.c.getBoolean("acknowledged"));
        assertTrue(adsShown(activity));
    }

    @Test
    public void notReadyClientAnswersWithoutProductOrConsume() throws Exception {
        BillingConnection.setPurchasesForTest(purchase(0));
        MainActivity activity = start();
        // A new BillingConnection replaces the started one. A setup response of code 0 on it must
        // not create a billing listener. A consume afterwards must leave the flag that the earlier
        // bought purchase set.
        activity.billingListener = null;
        activity.billingClient = new BillingConnection(activity, new MainBillingListener(activity));
        new BillingSetupListener(activity, 0).onBillingResult(new BillingResponse(0));
        idle();
        assertNull(activity.billingListener);

        activity.consume(null);
        idle();
        assertTrue(AppController.isInAppPurchased);
    }

    @Test
    public void ratingPromptNeedsThreeLaunchesAndFortyEightHours() {
        MainActivity activity = start();
        long hour = 3600000L;
        long now = System.currentTimeMillis();
        // With a launch count of 2, below the three needed, the prompt does not run and the stored
        // time stays 0.
        prefs.edit().putInt(PreferenceHelper.LAUNCH_COUNT, 2).putLong("lastRatingAPIDialogViewTime", 0L).commit();
        new RatingPromptTask(activity, 0).run();
        assertEquals(0L, prefs.getLong("lastRatingAPIDialogViewTime", -1L));

        // With 3 launches, 47 hours since the last prompt is under the 48-hour gap, so the time is
        // unchanged. At 49 hours the prompt runs and stores a time no earlier than now.
        prefs.edit().putInt(PreferenceHelper.LAUNCH_COUNT, 3).putLong("lastRatingAPIDialogViewTime", now - 47 * hour).commit();
        new RatingPromptTask(activity, 0).run();
        assertEquals(now - 47 * hour, prefs.getLong("lastRatingAPIDialogViewTime", -1L));

        prefs.edit().putLong("lastRatingAPIDialogViewTime", now - 49 * hour).commit();
        new RatingPromptTask(activity, 0).run();
        assertTrue(prefs.getLong("lastRatingAPIDialogViewTime", -1L) >= now);
    }

    @Test
    public void ratingPromptLaunchesReviewFlowWhenPlayStoreIsInstalled() {
        MainActivity activity = start();
        prefs.edit().putInt(PreferenceHelper.LAUNCH_COUNT, 3).putLong("lastRatingAPIDialogViewTime", 0L).commit();
        // Without a com.android.vending package no review flow starts. After installing it and
        // resetting the time, the flow starts.
        new RatingPromptTask(activity, 0).run();
        assertFalse(reviewFlowLaunched());

        PackageInfo playStore = new PackageInfo();
        playStore.packageName = "com.android.vending";
        shadowOf(activity.getPackageManager()).installPackage(playStore);
        prefs.edit().putLong("lastRatingAPIDialogViewTime", 0L).commit();
        new RatingPromptTask(activity, 0).run();
        assertTrue(reviewFlowLaunched());
    }

    /**
     * The review flow is detected through its log line under the tag ReviewService.
     */
    private static boolean reviewFlowLaunched() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ReviewService")) {
            if (item.msg.equals("launchReviewFlow (MainActivity)")) {
                return true;
            }
        }
        return false;
    }
}
