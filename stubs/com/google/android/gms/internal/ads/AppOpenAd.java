package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads app-open ad. Loads are answered by the local ad
// service (no network); showing records the activity the ad was shown on.

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import app.adrequest.AdLoadRequest;
import app.ads.AdLoadErrorInfo;
import app.ads.AppOpenLoadCallback;
import app.wrappers.RemoteWrapper;

public final class AppOpenAd {
    public final String adUnitId;
    public final Show showSide = new Show();
    public final AppOpenContentHolder contentHolder = new AppOpenContentHolder();

    public AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, final String adUnitId, AdLoadRequest request, final AppOpenLoadCallback callback) {
        final AdLoadErrorInfo error = request.answer();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                callback.onAdFailedToLoad(error);
            } else {
                callback.onAdLoaded(new AppOpenAd(adUnitId));
            }
        });
    }

    /** The ad's show side; the ad stays on screen until its content callback hears a dismissal. */
    public static final class Show {
        public Activity shownOn;

        public void show(RemoteWrapper wrappedActivity, AppOpenContentHolder content) throws RemoteException {
            shownOn = wrappedActivity.activity;
        }
    }
}
