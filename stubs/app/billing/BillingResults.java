// Stand-in for Play Billing's internal table of billing results.
package app.billing;

import billing.BillingResponse;

public final class BillingResults {
    public static final BillingResponse ok = new BillingResponse(0);
    public static final BillingResponse userCanceled = new BillingResponse(1);
    public static final BillingResponse itemNotOwned = new BillingResponse(8);
    public static final BillingResponse timeout = new BillingResponse(-3);
    public static final BillingResponse unsupported = new BillingResponse(-2);
    public static final BillingResponse notReady = new BillingResponse(-1);
}
