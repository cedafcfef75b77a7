/*
 * Links two consent callbacks. A successful consent-info update starts load-and-show with a phase
 * 0 dismiss listener, and a successful form load shows the form with a phase 1 dismiss listener.
 * ConsentDismissListener creates new instances of this class, so the two classes keep calling each
 * other until the status is no longer REQUIRED when a form finishes loading.
 */
package app.listeners;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.ixladex.imagecompressorwithads.SplashScreen;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentInfoListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        UserMessagingPlatform.OnConsentFormLoadSuccessListener {

    public final ConsentInformation consentInfo;
    public final Activity activity;
    public final SplashScreen splash;


    /**
     * Both constructors set the same three fields and differ only in argument order, so either one
     * builds the same listener.
     */
    public ConsentInfoListener(Activity activity, ConsentInformation consentInfo, SplashScreen splash) {
        this.activity = activity;
        this.consentInfo = consentInfo;
        this.splash = splash;
    }

    public ConsentInfoListener(ConsentInformation consentInfo, Activity activity, SplashScreen splash) {
        this.consentInfo = consentInfo;
        this.activity = activity;
        this.splash = splash;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        Intrinsics.checkNotNullParameter(consentInfo, "$consentInformation");
        Intrinsics.checkNotNullParameter(splash, "this$0");
        Intrinsics.checkNotNullParameter(consentForm, "consentForm");
        // The form is shown only when the status is REQUIRED; otherwise nothing happens.
        if (consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            // Phase 1 sends the dismissal down the reload path, which has no navigation step.
            consentForm.show(activity, new ConsentDismissListener(consentInfo, splash, activity, 1));
        }
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        Intrinsics.checkNotNullParameter(splash, "this$0");

        // Load and show the consent form if required
        // Phase 0, on dismissal, decides whether the splash navigates on.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentDismissListener(consentInfo, splash, activity, 0));
    }
}
