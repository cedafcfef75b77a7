/*
 * Handles a dismissed consent form in one of two modes, chosen by phase. Phase 0 follows the first
 * load-and-show, and any other phase follows a form shown by ConsentInfoListener. Both modes can
 * load the form again with a new ConsentInfoListener, so load, show and dismiss can repeat while
 * the status stays REQUIRED. Only phase 0 moves the splash screen on, through its handler, once
 * ads may be requested.
 */
package app.listeners;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.ixladex.imagecompressorwithads.SplashScreen;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final int phase;
    public final ConsentInformation consentInfo;
    public final SplashScreen splash;
    public final Activity activity;

    public ConsentDismissListener(ConsentInformation consentInformation, SplashScreen splashScreen, Activity activity, int phase) {
        this.phase = phase;
        this.consentInfo = consentInformation;
        this.splash = splashScreen;
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        switch (this.phase) {
            case 0:
                Intrinsics.checkNotNullParameter(splash, "this$0");
                if (formError != null) {
                    // Builds "code: message" from the error, so code 2 with message "x" logs "2:
                    // x"; a null error logs nothing here.
                    String errorText = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(formError.getErrorCode()), formError.getMessage()}, 2));
                    Intrinsics.checkNotNullExpressionValue(errorText, "format(format, *args)");
                    Log.d("TAGSplashConsentDi_", errorText);
                }
                if (consentInfo.isConsentFormAvailable()) {
                    // Reloads the form while one is available. ConsentInfoListener shows it again
                    // only when the status is REQUIRED.
                    UserMessagingPlatform.loadConsentForm(activity, new ConsentInfoListener(consentInfo, activity, splash), new ConsentFormLoadFailureListener(8));
                }

                Log.d("TAGSplashConsentDi_", "phase 1 - " + formError);
                Log.d("TAGSplashConsentDi_", "phase 2 - " + consentInfo.getConsentStatus() + " = " + consentInfo.isConsentFormAvailable() + " = " + consentInfo.getPrivacyOptionsRequirementStatus() + " = " + consentInfo.canRequestAds());

                // navigation
                if (consentInfo.canRequestAds()) {
                    // Navigation runs one second later on the splash screen's handler. If ads
                    // can't be requested, nothing is posted and the splash stays where it is.
                    splash.handler.postDelayed(splash.navigateRunnable, 1000);
                }
                return;

            default:
                Intrinsics.checkNotNullParameter(consentInfo, "$consentInformation");
                Intrinsics.checkNotNullParameter(splash, "this$0");
                consentInfo.getConsentStatus();
                Log.d("TAGSplashConsentDi_", "phase 3 - " + consentInfo.getConsentStatus());
                // Unlike phase 0, this reload runs without first checking isConsentFormAvailable.
                UserMessagingPlatform.loadConsentForm(activity, new ConsentInfoListener(consentInfo, activity, splash), new ConsentFormLoadFailureListener(8));
                return;
        }
    }
}
