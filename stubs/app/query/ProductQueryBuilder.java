// Stand-in for Play Billing's QueryProductDetailsParams.Builder.
package app.query;

import java.util.List;

public class ProductQueryBuilder {
    public List productList;

    public ProductQueryBuilder(BuilderToken token) {
    }
}
