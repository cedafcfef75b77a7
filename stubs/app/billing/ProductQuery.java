// Stand-in for Play Billing's QueryProductDetailsParams.
package app.billing;

import java.util.List;

import app.query.ProductQueryBuilder;

public class ProductQuery {
    public final List productList;

    public ProductQuery(ProductQueryBuilder builder) {
        this.productList = builder.productList;
    }
}
