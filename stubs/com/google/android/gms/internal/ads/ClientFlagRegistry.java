package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads flag registry.

import android.content.Context;

public final class ClientFlagRegistry {
    public static final ClientFlag backgroundInit = new ClientFlag(Boolean.FALSE);

    /** Loads the flags for the context; the stand-in's flags are fixed defaults. */
    public static void load(Context context) {
    }
}
