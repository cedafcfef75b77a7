// Stand-in for Play Billing's QueryPurchasesParams.Builder.
package app.billing;

public class PurchaseQueryBuilder {
    public String productType;

    public PurchaseQueryBuilder(int unused) {
    }
}
