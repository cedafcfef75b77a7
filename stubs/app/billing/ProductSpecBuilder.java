// Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder.
package app.billing;

public class ProductSpecBuilder {
    public String productId;
    public String productType;
}
