// Stand-in for Play Billing's PurchaseHistoryResponseListener.
package billing;

import java.util.List;

public interface PurchaseHistoryListener {
    void handlePurchaseHistory(BillingResponse billingResponse, List list);
}
