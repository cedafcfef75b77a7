// Stand-in for Play Billing's internal event logger.
package com.google.android.gms.internal.measurement;

import android.util.Log;

public class t4_2 {
    public void H(Object event) {
        Log.d("BillingClient", String.valueOf(event));
    }
}
