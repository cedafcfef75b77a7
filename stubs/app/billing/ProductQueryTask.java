// Stand-in for Play Billing's async request callable: mode 3 queries product details, mode 4
// consumes a purchase. Answers go to MainBillingListener.
package app.billing;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.listeners.MainBillingListener;
import billing.ProductInfo;
import requests.TokenRequest;

public class ProductQueryTask implements Callable<Object> {
    public final BillingConnection connection;
    public final Object request;
    public final MainBillingListener listener;
    public final int mode;

    public ProductQueryTask(BillingConnection connection, Object request, MainBillingListener listener, int mode) {
        this.connection = connection;
        this.request = request;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public Object call() {
        // Answers OK at once with one ProductInfo per requested id and type, with none of the
        // library's store lookup.
        if (mode == 3) {
            ArrayList<ProductInfo> products = new ArrayList<>();
            for (Object spec : ((ProductQuery) request).productList) {
                products.add(new ProductInfo(((ProductSpec) spec).productId, ((ProductSpec) spec).productType));
            }
            listener.onProductDetailsResponse(BillingResults.ok, products);
        } else {
            String token = ((TokenRequest) request).token;
            boolean owned = BillingConnection.take(token, true) != null;
            listener.onConsumeResponse(owned ? BillingResults.ok : BillingResults.itemNotOwned, token);
        }
        return null;
    }
}
