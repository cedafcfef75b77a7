/*
 * Reacts to the billing connection finishing setup, with type selecting the screen. Type 0 works
 * on a MainActivity: on code 0 it builds a single 'remove_ads' in-app product query and sends it
 * through the activity's billingClient, and every outcome goes to a MainBillingListener; on code 7
 * it marks the app as purchased and refreshes ad visibility. Any other type works on a
 * SplashScreen and, on code 0, queries owned in-app purchases with a SplashPurchaseListener. Other
 * response codes are ignored in both paths.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.internal.measurement.t4_2;
import com.google.android.gms.internal.measurement.z5_2;
import com.ixladex.imagecompressorwithads.App.AppController;
import com.ixladex.imagecompressorwithads.MainActivity;
import com.ixladex.imagecompressorwithads.SplashScreen;

import app.billing.BillingConnection;
import app.billing.BillingConnectionListener;
import app.billing.BillingResults;
import billing.BillingResponse;
import billing.BillingParams;
import app.billing.ProductQuery;
import app.billing.ProductQueryTask;
import app.billing.ProductSpec;
import app.billing.ProductSpecBuilder;
import app.billing.PurchaseQueryBuilder;
import app.logging.BillingLogs;
import app.query.BuilderToken;
import app.query.ProductQueryBuilder;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class BillingSetupListener implements BillingConnectionListener {
    public final BaseActivity activity;
    public final int type;

    /**
     * type must match the activity's class: 0 needs a MainActivity and anything else a
     * SplashScreen, or the casts in onBillingResult throw ClassCastException.
     */
    public BillingSetupListener(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onBillingResult(BillingResponse result) {
        BaseActivity baseActivity = this.activity;
        switch (this.type) {
            case 0:
                int responseCode = result.responseCode;
                if (responseCode == 0) {
                    Log.d("RemovedAd", "Connected 0");
                    MainActivity mainActivity = (MainActivity) baseActivity;
                    ProductSpecBuilder productBuilder = new ProductSpecBuilder();
                    productBuilder.productId = "remove_ads";
                    productBuilder.productType = "inapp";
                    // The query asks for exactly one product, the 'remove_ads' id of type 'inapp'.
                    List productList = z5_2.r(new ProductSpec(productBuilder));
                    ProductQueryBuilder queryBuilder = new ProductQueryBuilder((BuilderToken) null);
                    // These checks reject an empty list or products of more than one type;
                    // 'play_pass_subs' entries are left out of the type count, so they never
                    // trigger the mixed-type error.
                    if (productList.isEmpty()) {
                        throw new IllegalArgumentException("Product list cannot be empty.");
                    }
                    HashSet hashSet = new HashSet<>();
                    for (ProductSpec product : (List<ProductSpec>) productList) {
                        if (!"play_pass_subs".equals(product.productType)) {
                            hashSet.add(product.productType);
                        }
                    }
                    if (hashSet.size() > 1) {
                        throw new IllegalArgumentException("All products should be of the same product type.");
                    }
                    queryBuilder.productList = com.google.android.gms.internal.play_billing.e_2.x(productList);
                    ProductQuery productQuery = new ProductQuery(queryBuilder);
                    BillingConnection billingClient = mainActivity.billingClient;
                    // With no billingClient, nothing is sent and the listener is never called.
                    if (billingClient != null) {
                        MainBillingListener mainBillingListener = new MainBillingListener(mainActivity);
                        // Each failure case passes a BillingLogs event to the client's logger and
                        // calls onProductDetailsResponse with an empty list, so
                        // MainBillingListener always gets an answer: client not ready, product
                        // details unsupported, or runAsync returning null.
                        if (!billingClient.isReady()) {
                            t4_2 billingLogger = billingClient.logger;
                            BillingResponse notReady = BillingResults.notReady;
                            billingLogger.H(BillingLogs.event(2, 7, notReady));
                            mainBillingListener.onProductDetailsResponse(notReady, new ArrayList<>());
                        } else if (!billingClient.productDetailsSupported) {
                            com.google.android.gms.internal.play_billing.p_2.e("BillingClient",
                                    "Querying product details is not supported.");
                            t4_2 billingLogger = billingClient.logger;
                            BillingResponse unsupported = BillingResults.unsupported;
                            billingLogger.H(BillingLogs.event(20, 7, unsupported));
                            mainBillingListener.onProductDetailsResponse(unsupported, new ArrayList<>());
                        } else if (billingClient.runAsync(new ProductQueryTask(billingClient, productQuery, mainBillingListener, 3), 30000L,
                                new tasks.CancelTask(billingClient, mainBillingListener, null, 15, 0), billingClient.getHandler()) == null) {
                            BillingResponse current = billingClient.currentResult();
                            billingClient.logger.H(BillingLogs.event(25, 7, current));
                            mainBillingListener.onProductDetailsResponse(current, new ArrayList<>());
                        }
                    }
                } else if (responseCode == 7) {
                    MainActivity mainActivity2 = (MainActivity) baseActivity;
                    // Sets the premium preference for currentActivity, then sets
                    // AppController.isInAppPurchased only if an AppController instance exists, and
                    // calls refreshAdVisibility after both.
                    mainActivity2.premiumPrefs.g(mainActivity2.currentActivity, true);
                    if (AppController.instance != null) {
                        AppController.isInAppPurchased = true;
                    }
                    mainActivity2.refreshAdVisibility();
                }
                return;
            default:
                if (result.responseCode == 0) {
                    SplashScreen splashScreen = (SplashScreen) baseActivity;
                    BillingConnection splashBillingClient = splashScreen.billingClient;
                    // Throws NullPointerException if the splash screen has no billing client at
                    // this point.
                    Intrinsics.checkNotNull(splashBillingClient);
                    PurchaseQueryBuilder purchaseBuilder = new PurchaseQueryBuilder(1);
                    purchaseBuilder.productType = "inapp";
                    splashBillingClient.queryPurchases(new BillingParams(purchaseBuilder), new SplashPurchaseListener(splashScreen));
                }
                return;
        }
    }
}
