package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.as.compressor.imagecompress.mbtokb.freeapp.R;
import com.google.android.gms.ads.AdView;
import com.ixladex.imagecompressorwithads.App.AppController;

import app.adrequest.AdLoadRequest;
import app.builders.AdRequestBuilder;
import app.interstitial.InterstitialAdHandle;
import app.prefs.PreferenceHelper;
import app.util.ActivityStack;

/**
 * Base of the app's screens: keeps the activity stack, the one preference helper, the ad flags
 * shared with AppOpenASManager and the ad placements the screens ask for.
 */
public class BaseActivity extends AppCompatActivity {
    /** Set while an interstitial was dismissed and not yet replaced by a new load. */
    public static boolean adInFlight;
    /** Cleared before starting an outside activity, so the app-open ad skips the return once. */
    public static boolean appOpenArmed = true;
    public static boolean appOpenAllowed = true;
    public static InterstitialAdHandle pendingInterstitialAd;

    public BaseActivity currentActivity;
    public final PreferenceHelper premiumPrefs = AppController.preferenceHelper;
    public String screenName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getActivities().addFirst(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getActivities().remove(this);
        super.onDestroy();
    }

    public static void setupActivity(Activity activity) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).currentActivity = (BaseActivity) activity;
        }
    }

    public final void setScreenName(String name) {
        this.screenName = name;
        Log.d("Screen", name);
    }

    /** Starts the interstitial chain (high floor, medium floor, default unit) behind a loading dialog. */
    public static void prepareContent(Activity activity) {
        if (AppController.isInAppPurchased) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setTitle("Loading Ad...");
        dialog.show();
        AdLoadRequest request = new AdLoadRequest(new AdRequestBuilder(12));
        InterstitialAdHandle.load(activity, activity.getString(R.string.highinterstitial), request,
                new InterstitialAdCallback(new AppOpenAdCallback(1), dialog, activity, request, 1));
    }

    /** Adds a banner at the bottom of the screen and loads it, unless ads are removed. */
    public final void showAnchoredAdaptiveBanner(Activity activity) {
        if (AppController.isInAppPurchased) {
            return;
        }
        AdView adView = new AdView(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(adView, params);
        adView.loadAd(new AdLoadRequest(new AdRequestBuilder(12)));
    }
}
