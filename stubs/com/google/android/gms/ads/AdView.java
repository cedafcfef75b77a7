package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads banner view: a plain View whose loads the local ad service
// answers (no network), on the main thread after the caller has set its listener.

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import app.adrequest.AdLoadRequest;
import app.ads.AdEventListener;
import app.ads.AdLoadErrorInfo;

public class AdView extends View {
    public AdEventListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdEventListener listener) {
        this.adListener = listener;
    }

    public void loadAd(AdLoadRequest request) {
        final AdLoadErrorInfo error = request.answer();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener == null) {
                return;
            }
            if (error != null) {
                adListener.onAdFailedToLoad(error);
            } else {
                adListener.onAdLoaded();
            }
        });
    }
}
