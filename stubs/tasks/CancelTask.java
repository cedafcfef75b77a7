// Stand-in for Play Billing's request-timeout runnable: mode 8 times out a consume, mode 15 a
// product-details query; both answer SERVICE_TIMEOUT.
package tasks;

import java.util.ArrayList;

import app.billing.BillingConnection;
import app.billing.BillingResults;
import app.listeners.MainBillingListener;
import requests.TokenRequest;

public class CancelTask implements Runnable {
    public final BillingConnection connection;
    public final MainBillingListener listener;
    public final TokenRequest request;
    public final int mode;

    public CancelTask(BillingConnection connection, MainBillingListener listener, TokenRequest request, int mode, int unused) {
        this.connection = connection;
        this.listener = listener;
        this.request = request;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 8) {
            listener.onConsumeResponse(BillingResults.timeout, request.token);
        } else {
            // Every mode but 8, not just 15, lands here and reports the timeout with an empty
            // product list.
            listener.onProductDetailsResponse(BillingResults.timeout, new ArrayList<>());
        }
    }
}
