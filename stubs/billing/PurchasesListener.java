// Stand-in for Play Billing's PurchasesUpdatedListener / PurchasesResponseListener.
package billing;

import java.util.List;

public interface PurchasesListener {
    void processPurchases(BillingResponse billingResponse, List list);
}
