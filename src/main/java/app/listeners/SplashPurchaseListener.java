/*
 * Splash-screen billing listener that records premium state from purchases and acknowledgement
 * results. For each purchase, a purchaseState of 4 writes false to the premium preference and the
 * static flag. Any other value, including a missing one, writes true. Unacknowledged purchases are
 * then acknowledged through screen.billingClient with a new listener of this class, whose
 * handleBillingResult writes true again on code 0 or 7.
 */
package app.listeners;

import app.prefs.PreferenceHelper;

import billing.AcknowledgeParams;
import app.billing.BillingConnection;
import billing.BillingResponse;
import billing.BillingResultListener;
import billing.PurchasesListener;

import com.android.billingclient.api.Purchase;
import com.ixladex.imagecompressorwithads.App.AppController;
import com.ixladex.imagecompressorwithads.SplashScreen;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class SplashPurchaseListener implements BillingResultListener, PurchasesListener {

    public final SplashScreen splashScreen;

    public SplashPurchaseListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public final void processPurchases(BillingResponse billingResponse, List list) {
        SplashScreen screen = this.splashScreen;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Purchase purchase = (Purchase) it.next();
            JSONObject json = purchase.c;
            // A missing purchaseState defaults to 1, so for example 0 or 1 maps to state 1, and
            // only 4 maps to state 2.
            int state = json.optInt("purchaseState", 1) != 4 ? 1 : 2;
            PreferenceHelper store = screen.premiumPrefs;
            BaseActivity baseActivity = screen.currentActivity;
            if (state != 1) {
                store.g(baseActivity, false);
                if (AppController.instance != null) {
                    AppController.isInAppPurchased = false;
                }
            } else {
                store.g(baseActivity, true);
                if (AppController.instance != null) {
                    AppController.isInAppPurchased = true;
                }
                // Purchases not yet acknowledged are acknowledged through the billing client
                if (!json.optBoolean("acknowledged", true)) {
                    String token = purchase.getPurchaseToken();
                    // A null token throws, which ends the loop and skips any later purchases in
                    // the list.
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AcknowledgeParams params = new AcknowledgeParams(0);
                    params.purchaseToken = token;
                    SplashPurchaseListener listener = new SplashPurchaseListener(screen);
                    BillingConnection client = screen.billingClient;
                    // If billingClient is null, the acknowledgement is skipped; premium was
                    // already written as true above.
                    if (client != null) {
                        client.acknowledgePurchase(params, listener);
                    }
                }
            }
        }
        list.isEmpty();
    }

    @Override
    public final void handleBillingResult(BillingResponse billingResponse) {
        SplashScreen screen = this.splashScreen;
        // Codes 0 and 7 both write true, and any other code changes nothing; unlike the main
        // screen's listener, no ad refresh follows.
        if (billingResponse.responseCode == 0) {
            BaseActivity baseActivity = screen.currentActivity;
            screen.premiumPrefs.g(baseActivity, true);
            if (AppController.instance != null) {
                AppController.isInAppPurchased = true;
            }
        } else if (billingResponse.responseCode == 7) {
            BaseActivity baseActivity2 = screen.currentActivity;
            screen.premiumPrefs.g(baseActivity2, true);
            if (AppController.instance != null) {
                AppController.isInAppPurchased = true;
            }
        }
    }
}
