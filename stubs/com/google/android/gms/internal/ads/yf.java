package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads background-initialization flags; both are off by default,
// so initialization runs on the calling thread.
public final class yf {
    public static final yf a = new yf(Boolean.FALSE);
    public static final yf b = new yf(Boolean.FALSE);

    public final Object value;

    public yf(Object value) {
        this.value = value;
    }

    public Object m() {
        return value;
    }
}
