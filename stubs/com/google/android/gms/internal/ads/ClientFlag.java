package com.google.android.gms.internal.ads;

// Stand-in for a Google Mobile Ads client flag with its default value.
public final class ClientFlag {
    public final Object defaultValue;

    public ClientFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
