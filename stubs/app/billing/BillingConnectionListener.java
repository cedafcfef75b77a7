// Stand-in for Play Billing's BillingClientStateListener.
package app.billing;

import billing.BillingResponse;

public interface BillingConnectionListener {
    void onBillingResult(BillingResponse result);
}
