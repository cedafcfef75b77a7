/*
 * Receives billing callbacks for the main screen and turns them into premium state. Purchases from
 * processPurchases and handlePurchaseHistory are each passed to activity.handlePurchase. An unlock
 * calls premiumPrefs.g with true, sets AppController.isInAppPurchased when an AppController
 * instance exists, and calls refreshAdVisibility. A successful consume runs the same steps with
 * false.
 */
package app.listeners;

import android.widget.Toast;

import billing.BillingResponse;
import billing.BillingResultListener;
import billing.ProductInfo;
import billing.PurchaseHistoryListener;
import billing.PurchasesListener;

import com.android.billingclient.api.Purchase;
import com.ixladex.imagecompressorwithads.App.AppController;
import com.ixladex.imagecompressorwithads.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MainBillingListener implements PurchaseHistoryListener, PurchasesListener, BillingResultListener {

    public final MainActivity activity;

    public MainBillingListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void processPurchases(BillingResponse billingResponse, List list) {
        MainActivity mainActivity = this.activity;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Purchase mpurchase = (Purchase) it.next();
            // pendingPurchase is overwritten on each pass, so after the loop it holds the last
            // purchase in the list.
            mainActivity.pendingPurchase = mpurchase;
            mainActivity.handlePurchase(mpurchase);
        }
    }

    @Override
    public final void handleBillingResult(BillingResponse billingResponse) {
        MainActivity mainActivity = this.activity;
        // Codes 0 and 7 run the same unlock steps; code 12 only shows a network toast, and other
        // codes change nothing.
        if (billingResponse.responseCode == 0) {
            BaseActivity baseActivity = mainActivity.currentActivity;
            mainActivity.premiumPrefs.g(baseActivity, true);
            // The static flag is only written when AppController.instance exists, but the
            // preference write above happens either way.
            if (AppController.instance != null) {
                AppController.isInAppPurchased = true;
            }
            mainActivity.refreshAdVisibility();
        } else if (billingResponse.responseCode == 7) {
            BaseActivity baseActivity2 = mainActivity.currentActivity;
            mainActivity.premiumPrefs.g(baseActivity2, true);
            if (AppController.instance != null) {
                AppController.isInAppPurchased = true;
            }
            mainActivity.refreshAdVisibility();
        }
        if (billingResponse.responseCode == 12) {
            Toast.makeText(mainActivity.currentActivity, "Network Error....", 0).show();
        }
    }

    @Override
    public final void handlePurchaseHistory(BillingResponse billingResponse, List list) {
        MainActivity mainActivity = this.activity;
        // With code 0 and a null list, nothing happens; only code 7 unlocks here without
        // purchases.
        if (billingResponse.responseCode == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                mainActivity.pendingPurchase = purchase;
                mainActivity.handlePurchase(purchase);
            }
        } else if (billingResponse.responseCode == 7) {
            BaseActivity baseActivity = mainActivity.currentActivity;
            mainActivity.premiumPrefs.g(baseActivity, true);
            if (AppController.instance != null) {
                AppController.isInAppPurchased = true;
            }
            mainActivity.refreshAdVisibility();
        }
    }

    public final void onConsumeResponse(BillingResponse billingResponse, String str) {
        MainActivity mainActivity = this.activity;
        // Any code other than 0 leaves the premium state unchanged.
        if (billingResponse.responseCode == 0) {
            BaseActivity baseActivity = mainActivity.currentActivity;
            mainActivity.premiumPrefs.g(baseActivity, false);
            if (AppController.instance != null) {
                AppController.isInAppPurchased = false;
            }
            mainActivity.refreshAdVisibility();
        }
    }

    public final void onProductDetailsResponse(BillingResponse billingResponse, ArrayList arrayList) {
        MainActivity mainActivity = this.activity;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ProductInfo product = (ProductInfo) it.next();
            // Only the remove_ads product is kept, in mainActivity.billingListener; other products
            // are ignored.
            if ("remove_ads".equals(product.productId)) {
                mainActivity.billingListener = product;
                int code = billingResponse.responseCode;
                // This test passes only for code 7; code 0 just stores the product.
                if (code != 0 && code == 7) {
                    BaseActivity baseActivity = mainActivity.currentActivity;
                    mainActivity.premiumPrefs.g(baseActivity, true);
                    if (AppController.instance != null) {
                        AppController.isInAppPurchased = true;
                    }
                    mainActivity.refreshAdVisibility();
                }
            }
        }
    }
}
