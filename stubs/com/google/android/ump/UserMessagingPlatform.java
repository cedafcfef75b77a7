package com.google.android.ump;

// Stand-in for the Google UMP SDK UserMessagingPlatform. The consent service is local (no
// network): by default it answers that no consent is required and has no form; a test may make
// it require consent or fail the update, and answers a shown form itself.

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    /** Test hook: the consent status the service answers to an update. */
    public static int serviceConsentStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED;
    /** Test hook: when set, the next updates fail with this error. */
    public static FormError serviceUpdateError;
    /** The dismissal listener of the form on screen, null when no form is shown. */
    public static ConsentForm.OnConsentFormDismissedListener shownFormListener;

    private static LocalConsentInformation information;

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    /** The app's consent information; a new app process starts with an unknown status. */
    public static ConsentInformation getConsentInformation(Context context) {
        Context app = context.getApplicationContext();
        if (information == null || information.app != app) {
            information = new LocalConsentInformation(app);
        }
        return information;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        LocalConsentInformation info = (LocalConsentInformation) getConsentInformation(activity);
        if (info.status == ConsentInformation.ConsentStatus.REQUIRED) {
            new LocalConsentForm().show(activity, listener);
        } else {
            listener.onConsentFormDismissed(null);
        }
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess, OnConsentFormLoadFailureListener onFailure) {
        if (getConsentInformation(context).isConsentFormAvailable()) {
            onSuccess.onConsentFormLoadSuccess(new LocalConsentForm());
        } else {
            onFailure.onConsentFormLoadFailure(new FormError(3, "No available form can be built."));
        }
    }

    /** Test hook: the user answers the form on screen (consenting or not); the form is dismissed. */
    public static void answerShownForm(boolean consented) {
        ConsentForm.OnConsentFormDismissedListener listener = shownFormListener;
        shownFormListener = null;
        if (consented) {
            information.status = ConsentInformation.ConsentStatus.OBTAINED;
        }
        listener.onConsentFormDismissed(null);
    }

    static final class LocalConsentForm implements ConsentForm {
        @Override
        public void show(Activity activity, OnConsentFormDismissedListener listener) {
            shownFormListener = listener;
        }
    }

    static final class LocalConsentInformation implements ConsentInformation {
        final Context app;
        int status = ConsentStatus.UNKNOWN;

        LocalConsentInformation(Context app) {
            this.app = app;
        }

        @Override
        public int getConsentStatus() {
            return status;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return status == ConsentStatus.REQUIRED || status == ConsentStatus.OBTAINED;
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return status == ConsentStatus.UNKNOWN ? PrivacyOptionsRequirementStatus.UNKNOWN
                    : isConsentFormAvailable() ? PrivacyOptionsRequirementStatus.REQUIRED
                    : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        }

        @Override
        public boolean canRequestAds() {
            return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            if (serviceUpdateError != null) {
                onFailure.onConsentInfoUpdateFailure(serviceUpdateError);
                return;
            }
            if (status != ConsentStatus.OBTAINED) {
                status = serviceConsentStatus;
            }
            onSuccess.onConsentInfoUpdateSuccess();
        }
    }
}
