package app.ui;

import android.content.Context;
import android.widget.Toast;

import com.ixladex.imagecompressorwithads.MainActivity;

/** The app's one toast helper, and the upgrade action that the main screen's menu items share. */
public final class ToastHelper {
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** The upgrade action: starts the purchase flow for the product MainActivity keeps. */
    public static void launchRemoveAdsPurchase(MainActivity activity) {
        if (activity.billingListener == null) {
            showToast(activity, "Remove Ads is not available yet");
            return;
        }
        activity.billingClient.launchBillingFlow(activity, activity.billingListener);
    }
}
