/*
 * Keeps one preloaded app-open ad and shows it when the whole process comes back to the
 * foreground. The activity callbacks record the foreground activity in currentActivity and the
 * latest BaseActivity in lastBaseActivity. The process ON_START event runs onActivityResumed(),
 * which either shows the cached ad on currentActivity or asks loadAd() for a new one. A cached ad
 * counts only while it is under four hours old by loadTime. The static appOpenCloseListener drops
 * the cached ad and loads another. The constructor registers both observers, so one instance per
 * application is enough.
 */
package com.ixladex.imagecompressorwithads.AdsPlugin;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.adslog.AdsLog;

import app.builders.AdRequestBuilder;

import com.as.compressor.imagecompress.mbtokb.freeapp.R;
import com.google.android.gms.internal.ads.AppOpenAd;
import com.google.android.gms.internal.ads.AppOpenContentHolder;
import com.ixladex.imagecompressorwithads.App.AppController;
import com.ixladex.imagecompressorwithads.SplashScreen;
import com.jaiselrahman.filepicker.activity.FilePickerActivity;

import java.util.Date;
import java.util.Objects;

import app.listeners.BaseActivity;

import app.ads.AppOpenLoadCallback;
import app.listeners.AppOpenAdCallback;

import app.adrequest.AdLoadRequest;

import app.adsclient.AdRequestData;

import app.wrappers.RemoteWrapper;

public final class AppOpenASManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public final AppController appController;
    public static BaseActivity lastBaseActivity;
    public AppOpenAd appOpenAd;
    public long loadTime;

    public Activity currentActivity;
    public static boolean isAdShowing = false;
    public static app.callbacks.AdCloseListener appOpenCloseListener;

    public AppOpenASManager(AppController appController) {
        this.appController = appController;
        appController.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // The listener captures this instance in a static field, so constructing a second manager
        // repoints it at the newer one.
        appOpenCloseListener = () -> { appOpenAd = null; loadAd(); };
    }

    /** Request an ad. */
    public final void loadAd() {
        // Skipping the request while a fresh ad is cached stops repeated foregrounds from piling
        // up loads.
        if (isAdAvailable()) {
            return;
        }

        // Create a new request.
        AdRequestBuilder builder = new AdRequestBuilder(12);
        AdRequestData requestData = builder.data;
        // 5000 ms gives the load a five-second timeout.
        requestData.timeoutMillis = 5000;
        AdLoadRequest request = new AdLoadRequest(builder);

        // Make your request.
        AppOpenAd.load(
                appController,
                appController.getString(R.string.highadmob_startup),
                request,
                new AppOpenLoadCallback(this, request, 1));
    }



    /** Check if an ad is available. */
    public final boolean isAdAvailable() {
        // 4 * 3600000 ms is 14,400,000 ms, four hours: an ad loaded at time T is usable at T+3h59m
        // and rejected from T+4h. A null appOpenAd is unavailable whatever loadTime holds.
        return appOpenAd != null && (new Date().getTime() - loadTime) < 4 * 3600000;
    }


    /**
     * Clears the reference whichever activity is destroyed, not only the current one.
     */
    @Override
    public final void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    /**
     * Fires on the process lifecycle's ON_START, once per return to the foreground rather than per
     * activity; it is separate from the one-argument overload below.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onActivityResumed() {

        // No ad is shown over the splash screen or the file picker.
        if (currentActivity instanceof SplashScreen || currentActivity instanceof FilePickerActivity) {
            return;
        }
        // When either flag is false, this foreground only sets appOpenArmed, so the next
        // foreground can show an ad if appOpenAllowed is true.
        if (BaseActivity.appOpenArmed && BaseActivity.appOpenAllowed) {
            // A purchase suppresses both showing and reloading.
            if (!AppController.isInAppPurchased) {
                // Show the ad if one isn't already showing.
                if (!isAdShowing && isAdAvailable() && appOpenAd != null) {
                    Log.d("771_AppOpenManager__", "Will show ad.");
                    AppOpenAdCallback fullScreenContentCallback =
                            new AppOpenAdCallback(0);
                            if (!AppController.isInAppPurchased) {
                                AppOpenAd currentAd = appOpenAd;
                                if (currentAd != null) {
                                    AppOpenContentHolder contentHolder = currentAd.contentHolder;
                                    contentHolder.fullScreenContentCallback = fullScreenContentCallback;
                                    Activity targetActivity = currentActivity;
                                    // Throws NullPointerException if a destroy callback cleared
                                    // currentActivity before this point.
                                    Objects.requireNonNull(targetActivity);
                                    try {
                                        currentAd.showSide.show(new RemoteWrapper(targetActivity), contentHolder);
                                    } catch (RemoteException e) {
                                        // The failure is only logged and appOpenAd stays set.
                                        AdsLog.warnRemote("#007 Could not call remote method.", e);
                                    }
                                }
                            }
                } else {
                    // Load the next ad
                    Log.d("771_AppOpenManager__", "Can not show ad.");
                    // This branch also runs while an ad is already on screen; loadAd() then
                    // returns at once if the cached ad is still fresh.
                    loadAd();
                }
            }
        } else {
            BaseActivity.appOpenArmed = true;
        }

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Setting the activity on start as well as on resume keeps currentActivity pointing at the
        // activity the user sees.
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
        if (activity instanceof BaseActivity) {
            // This static reference is kept after the activity is destroyed; only a later
            // BaseActivity replaces it.
            lastBaseActivity = (BaseActivity) activity;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
