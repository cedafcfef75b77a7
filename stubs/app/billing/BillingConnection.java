// Stand-in for Play Billing's BillingClient: no network and no Play Store. Setup answers OK, the
// purchase flow answers USER_CANCELED (unpaid) and the only purchases are those a test hands to
// setPurchasesForTest. Answers arrive on the main thread, as the real client's do.
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.t4_2;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import billing.AcknowledgeParams;
import billing.BillingParams;
import billing.BillingResponse;
import billing.BillingResultListener;
import billing.ProductInfo;
import billing.PurchasesListener;

public class BillingConnection {
    static final List<Purchase> held = new ArrayList<>();

    public final t4_2 logger = new t4_2();
    public final boolean productDetailsSupported = true;
    public final PurchasesListener purchasesListener;
    final Handler handler = new Handler(Looper.getMainLooper());
    boolean ready;

    public BillingConnection(Context context, PurchasesListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** Test hook: from now on the store holds exactly these purchases (none = unpaid). */
    public static void setPurchasesForTest(Purchase... purchases) {
        synchronized (held) {
            held.clear();
            Collections.addAll(held, purchases);
        }
    }

    static Purchase take(String token, boolean remove) {
        synchronized (held) {
            for (Purchase purchase : held) {
                if (purchase.getPurchaseToken().equals(token)) {
                    if (remove) {
                        held.remove(purchase);
                    }
                    return purchase;
                }
            }
            return null;
        }
    }

    public void startConnection(BillingConnectionListener listener) {
        ready = true;
        handler.post(() -> listener.onBillingResult(BillingResults.ok));
    }

    public boolean isReady() {
        return ready;
    }

    public Handler getHandler() {
        return handler;
    }

    public BillingResponse currentResult() {
        return BillingResults.notReady;
    }

    /** Runs the task on the handler; onTimeout runs only if the task has not run by then. */
    public Object runAsync(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        Runnable job = () -> {
            handler.removeCallbacks(onTimeout);
            try {
                task.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        };
        handler.postDelayed(onTimeout, timeoutMillis);
        return handler.post(job) ? job : null;
    }

    public void queryPurchases(BillingParams params, PurchasesListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        if (ready) {
            synchronized (held) {
                purchases.addAll(held);
            }
        }
        BillingResponse result = ready ? BillingResults.ok : BillingResults.notReady;
        handler.post(() -> listener.processPurchases(result, purchases));
    }

    public void acknowledgePurchase(AcknowledgeParams params, BillingResultListener listener) {
        Purchase purchase = ready ? take(params.purchaseToken, false) : null;
        if (purchase != null) {
            try {
                purchase.c.put("acknowledged", true);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        BillingResponse result = !ready ? BillingResults.notReady
                : purchase == null ? BillingResults.itemNotOwned : BillingResults.ok;
        handler.post(() -> listener.handleBillingResult(result));
    }

    /** The purchase flow: nobody pays here, so the flow reports USER_CANCELED with no purchase. */
    public BillingResponse launchBillingFlow(Activity activity, ProductInfo product) {
        BillingResponse result = ready ? BillingResults.userCanceled : BillingResults.notReady;
        handler.post(() -> purchasesListener.processPurchases(result, new ArrayList<>()));
        return ready ? BillingResults.ok : BillingResults.notReady;
    }
}
