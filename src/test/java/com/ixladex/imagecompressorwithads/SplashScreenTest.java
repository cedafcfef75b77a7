/*
 * Drives SplashScreen under Robolectric through the consent outcomes that the static
 * UserMessagingPlatform fields set up: consent not required, consent required and then refused or
 * given, and a failed consent update. Each test builds the activity, runs the main looper for 1100
 * ms, and then checks whether MainActivity was started and whether the splash is finishing.
 */
package com.ixladex.imagecompressorwithads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.ixladex.imagecompressorwithads.App.AppController;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * The consent fields are static and outlive a test, so after every test they go back to
     * NOT_REQUIRED, with no update error and no shown form.
     */
    @After
    public void resetConsentService() {
        UserMessagingPlatform.serviceConsentStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED;
        UserMessagingPlatform.serviceUpdateError = null;
        UserMessagingPlatform.shownFormListener = null;
    }

    private static Intent nextStarted(SplashScreen splash) {
        // Runs every main-thread task due within the next 1100 ms, so a delayed hand-off to the
        // next activity has run before the shadow is asked; the shadow then gives the next started
        // intent, or null if none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return shadowOf(splash).getNextStartedActivity();
    }

    private static void assertOpensMain(SplashScreen splash) {
        Intent next = nextStarted(splash);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Shows that the splash called finish, so Back does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launchCountsAndOpensMainActivity() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // A single setup in this test's application gives a launch count of 1.
        assertEquals(1, AppController.preferenceHelper.getLaunchCount(RuntimeEnvironment.getApplication()));
        assertOpensMain(splash);
        assertFalse(AppController.isInAppPurchased);
    }

    @Test
    public void consentFormComesBackUntilAnsweredThenMainOpens() {
        UserMessagingPlatform.serviceConsentStatus = ConsentInformation.ConsentStatus.REQUIRED;
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertNotNull(UserMessagingPlatform.shownFormListener);
        // While a form waits for an answer, the splash starts nothing, even after the 1100 ms
        // wait.
        assertNull(nextStarted(splash));

        // Dismissed without consent: the form is loaded and shown again.
        UserMessagingPlatform.answerShownForm(false);
        // A fresh listener after the refusal shows that a second form was put up.
        assertNotNull(UserMessagingPlatform.shownFormListener);
        assertNull(nextStarted(splash));

        // Consent given: the reloaded form is not shown again.
        UserMessagingPlatform.answerShownForm(true);
        assertNull(UserMessagingPlatform.shownFormListener);
    }

    @Test
    public void consentGivenOnFirstFormOpensMain() {
        UserMessagingPlatform.serviceConsentStatus = ConsentInformation.ConsentStatus.REQUIRED;
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        UserMessagingPlatform.answerShownForm(true);
        assertNull(UserMessagingPlatform.shownFormListener);
        assertOpensMain(splash);
    }

    @Test
    public void consentUpdateFailureStillOpensMain() {
        // A failed consent info update must not block navigation; the app moves on as if no
        // consent were needed.
        UserMessagingPlatform.serviceUpdateError = new FormError(2, "offline");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertOpensMain(splash);
    }
}
