package app.listeners;

import android.util.Log;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/** The consent form's load failure listener (mode 8, the only mode used): it logs the failure. */
public final class ConsentFormLoadFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final int mode;

    public ConsentFormLoadFailureListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        Log.d("TAGSplashConsentDi_", "form load failed: " + formError.getMessage());
    }
}
