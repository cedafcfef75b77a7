package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads flag registry.

import android.content.Context;

public final class ze {
    public static final ve y9 = new ve(Boolean.FALSE);

    /** Loads the flags for the context; the stand-in's flags are fixed defaults. */
    public static void a(Context context) {
    }
}
