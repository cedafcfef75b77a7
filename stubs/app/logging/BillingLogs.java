// Stand-in for Play Billing's internal log-event factory.
package app.logging;

import billing.BillingResponse;

public final class BillingLogs {
    public static String event(int reason, int operation, BillingResponse result) {
        return "billing operation " + operation + " reason " + reason + " code " + result.responseCode;
    }
}
