// Stand-in for Play Billing's QueryPurchasesParams.
package billing;

import app.billing.PurchaseQueryBuilder;

public class BillingParams {
    public final String productType;

    public BillingParams(PurchaseQueryBuilder builder) {
        this.productType = builder.productType;
    }
}
