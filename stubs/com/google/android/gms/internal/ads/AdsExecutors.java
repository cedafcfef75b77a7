package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads background executors.

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdsExecutors {
    public static final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    public static final Executor secondBackgroundExecutor = Executors.newSingleThreadExecutor();
}
