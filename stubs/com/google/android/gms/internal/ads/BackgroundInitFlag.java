package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads background-initialization flags; both are off by default,
// so initialization runs on the calling thread.
public final class BackgroundInitFlag {
    public static final BackgroundInitFlag onBackgroundThread = new BackgroundInitFlag(Boolean.FALSE);
    public static final BackgroundInitFlag onSecondBackgroundThread = new BackgroundInitFlag(Boolean.FALSE);

    public final Object value;

    public BackgroundInitFlag(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
