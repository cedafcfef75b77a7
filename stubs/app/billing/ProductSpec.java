// Stand-in for Play Billing's QueryProductDetailsParams.Product.
package app.billing;

public class ProductSpec {
    public final String productId;
    public final String productType;

    /**
     * Unlike Play Billing, where build throws, a null id or type passes here.
     */
    public ProductSpec(ProductSpecBuilder builder) {
        this.productId = builder.productId;
        this.productType = builder.productType;
    }
}
