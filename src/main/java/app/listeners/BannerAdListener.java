/*
 * Ad listener for MainActivity's exit banner: a load failure hides activity.exitAdView, while a
 * successful load changes nothing.
 */
package app.listeners;

import android.view.View;

import com.ixladex.imagecompressorwithads.MainActivity;

import app.ads.AdEventListener;
import app.ads.AdLoadErrorInfo;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener extends AdEventListener {
    public final MainActivity activity;

    public BannerAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadErrorInfo error) {
        View view = this.activity.exitAdView;
        // Throws NullPointerException if exitAdView has not been assigned yet.
        Intrinsics.checkNotNull(view);
        // GONE, not INVISIBLE, so the failed banner also stops taking layout space.
        view.setVisibility(View.GONE);
    }

    @Override
    public final void onAdLoaded() {
    }
}
