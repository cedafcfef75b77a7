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

/**
 * Phase 0 runs after the initial load-and-show. Any other phase runs after a form shown by
 * ConsentInfoListener.
 */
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
        Activity activity = this.activity;
        ConsentInformation consentInformation = this.consentInfo;
        SplashScreen splashScreen = this.splash;
        switch (this.phase) {
            case 0:
                final ConsentInformation consentInformation2 = consentInformation;
                final SplashScreen splashScreen2 = splashScreen;
                Intrinsics.checkNotNullParameter(splashScreen2, "this$0");
                // A form error is only logged; the flow continues as if there were none.
                if (formError != null) {
                    String errorText = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(formError.getErrorCode()), formError.getMessage()}, 2));
                    Intrinsics.checkNotNullExpressionValue(errorText, "format(format, *args)");
                    Log.d("TAGSplashConsentDi_", errorText);
                }
                if (consentInformation2.isConsentFormAvailable()) {
                    // Reloads the form while one is available. ConsentInfoListener shows it again
                    // only when the status equals 2.
                    UserMessagingPlatform.loadConsentForm(activity, new ConsentInfoListener(consentInformation2, activity, splashScreen2), new ConsentFormLoadFailureListener(8));
                }

                Log.d("TAGSplashConsentDi_", "phase 1 - " + formError);
                Log.d("TAGSplashConsentDi_", "phase 2 - " + consentInformation2.getConsentStatus() + " = " + consentInformation2.isConsentFormAvailable() + " = " + consentInformation2.getPrivacyOptionsRequirementStatus() + " = " + consentInformation2.canRequestAds());

                // navigation
                if (consentInformation2.canRequestAds()) {
                    splashScreen2.handler.postDelayed(splashScreen2.navigateRunnable, 1000);
                }
                return;

            default:
                final ConsentInformation consentInformation3 = consentInformation;
                final SplashScreen splashScreen3 = splashScreen;
                Intrinsics.checkNotNullParameter(consentInformation3, "$consentInformation");
                Intrinsics.checkNotNullParameter(splashScreen3, "this$0");
                consentInformation3.getConsentStatus();
                Log.d("TAGSplashConsentDi_", "phase 3 - " + consentInformation3.getConsentStatus());
                // Reloads the form unconditionally, without checking availability, so this cycle
                // repeats for as long as each loaded form gets shown and dismissed.
                UserMessagingPlatform.loadConsentForm(activity, new ConsentInfoListener(consentInformation3, activity, splashScreen3), new ConsentFormLoadFailureListener(8));
                return;
        }
    }
}
