package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads app-open ad's content holder (its full-screen callback).

import app.job.FullScreenAdCallback;

public final class AppOpenContentHolder {
    public FullScreenAdCallback fullScreenContentCallback;
}
