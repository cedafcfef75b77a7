package com.google.android.gms.internal.ads;

// Stand-in for a Google Mobile Ads client flag with its default value.
public final class ve {
    public final Object defaultValue;

    public ve(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
