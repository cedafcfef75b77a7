/*
 * Runs a home screen with a navigation drawer, an upgrade button and a row of tool icons, each
 * wired to its own MainMenuClickListener code. onCreate builds an exit dialog with a banner ad,
 * starts two timers, and opens a BillingConnection whose callbacks go to MainBillingListener.
 * Every onResume queries in-app purchases on that same client. handlePurchase acknowledges a
 * purchase or drops premium locally, and consume spends pendingPurchase. Ad and upgrade visibility
 * follow the static AppController.isInAppPurchased flag through refreshAdVisibility. onDestroy
 * dismisses the shared dialog and cancels both timers.
 */
package com.ixladex.imagecompressorwithads;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.prefs.PreferenceHelper;
import androidx.drawerlayout.widget.DrawerLayout;

import app.holders.ValueHolder;

import com.android.billingclient.api.Purchase;
import com.as.compressor.imagecompress.mbtokb.freeapp.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.t4_2;
import com.google.android.material.navigation.NavigationView;
import com.ixladex.imagecompressorwithads.App.AppController;

import app.adrequest.AdLoadRequest;

import app.listeners.BaseActivity;
import app.listeners.BannerAdListener;
import app.listeners.BillingSetupListener;
import app.listeners.DialogDismissListener;
import app.listeners.ExitBackPressedCallback;
import app.listeners.MainBillingListener;
import app.listeners.MainMenuClickListener;
import app.listeners.PermissionManager;
import app.listeners.RatingPromptTask;

import app.billing.BillingConnection;
import billing.ProductInfo;
import billing.BillingParams;
import billing.BillingResponse;
import app.billing.ProductQueryTask;
import app.billing.PurchaseQueryBuilder;
import app.billing.BillingResults;

import app.builders.AdRequestBuilder;

import kotlin.Unit;

import java.util.Timer;

import org.json.JSONObject;

import app.logging.BillingLogs;

import navigation.NavigationItemListener;

import requests.TokenRequest;

import tasks.CancelTask;

public final class MainActivity extends BaseActivity implements NavigationItemListener, View.OnClickListener {
    public ImageView upgradeIcon;
    public AdView exitAdView;
    public Animation upgradeAnimation;
    public final Timer upgradeTimer = new Timer();
    /**
     * Static, so one dialog is shared across instances; each onCreate replaces it and onDestroy
     * dismisses whichever one is current.
     */
    public static Dialog exitDialog;
    public DrawerLayout drawerLayout;
    public ImageView navMenuIcon;
    public NavigationView navigationView;
    public final Timer delayTimer = new Timer();
    public Menu navMenu;
    /**
     * Purchase that consume spends; consume reads it without a null check, so it must be set
     * before consume runs.
     */
    public Purchase pendingPurchase;
    public PermissionManager permissionManager;
    public ProductInfo billingListener;

    public BillingConnection billingClient;
    public ImageView cropPhotoIcon;
    public ImageView compressedPhotosIcon;
    public ImageView changeFormatIcon;
    public ImageView rotatePhotoIcon;
    public ImageView compressPhotosIcon;
    public ImageView resizePhotosIcon;

    /**
     * Shows the upgrade icon, the exit banner and the remove-ads menu item only while
     * AppController.isInAppPurchased is false, and hides them with GONE (8) otherwise so they take
     * no layout space. The two views are null-checked but navMenu is not, so this must run only
     * after onCreate has stored the drawer menu.
     */
    public final void refreshAdVisibility() {
        ValueHolder appConfig = AppController.defaultConfig;
        if (AppController.isInAppPurchased) {
            ImageView icon = this.upgradeIcon;
            if (icon != null) {
                icon.setVisibility(8);
            }
            AdView banner = this.exitAdView;
            if (banner != null) {
                banner.setVisibility(8);
            }
        } else {
            ImageView icon = this.upgradeIcon;
            if (icon != null) {
                icon.setVisibility(0);
            }
            AdView banner = this.exitAdView;
            if (banner != null) {
                banner.setVisibility(0);
            }
        }
        Menu menu = this.navMenu;
        // The lookup copes with a menu that lacks the remove-ads item; when the item is present,
        // its visibility is the inverse of the purchase flag.
        if (menu.findItem(R.id.removeads_menu) != null) {
            Menu menu2 = this.navMenu;
            menu2.findItem(R.id.removeads_menu).setVisible(!AppController.isInAppPurchased);
        }
    }

    /**
     * Sorts a purchase by the purchaseState in its JSON. For example, state 1 or a missing key
     * gives 1 and takes the acknowledge path, while state 4 gives 2, drops premium locally and
     * refreshes the ads.
     */
    public final void handlePurchase(Purchase purchase) {
        JSONObject json = purchase.c;
        // A purchaseState of 4 is treated as pending, anything else as purchased
        if ((json.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
            // A missing acknowledged key defaults to true, so only an explicit false leads to an
            // acknowledge request, whose result goes to a new MainBillingListener.
            if (!json.optBoolean("acknowledged", true)) {
                String token = purchase.getPurchaseToken();
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                billing.AcknowledgeParams acknowledgeParams = new billing.AcknowledgeParams(0);
                acknowledgeParams.purchaseToken = token;
                BillingConnection connection = this.billingClient;
                // Without a billing client, no acknowledgement request is sent.
                if (connection != null) {
                    connection.acknowledgePurchase(acknowledgeParams, new MainBillingListener(this));
                }
            }
        } else {
            BaseActivity current = currentActivity;
            premiumPrefs.g(current, false);
            // The flag is cleared only when the config instance exists, but refreshAdVisibility
            // runs either way.
            if (AppController.defaultConfig.getInstance() != null) {
                AppController.isInAppPurchased = false;
            }
            refreshAdVisibility();
        }
    }

    /**
     * Consumes pendingPurchase through billingClient and reports the outcome to a fresh
     * MainBillingListener via onConsumeResponse. A client that is not ready answers at once with
     * the notReady result. Otherwise the consume task is queued with a 30000 ms timeout and a
     * CancelTask, and if runAsync returns null the listener gets the connection's current result
     * right away.
     */
    public final void consume(View view) {
        // done stays null only when billingClient is null, and that is the case that shows the
        // toast below.
        Unit done = null;
        Purchase purchase = this.pendingPurchase;
        String token = purchase.getPurchaseToken();
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        TokenRequest tokenRequest = new TokenRequest(0);
        tokenRequest.token = token;
        MainBillingListener mainBillingListener = new MainBillingListener(this);
        BillingConnection connection = this.billingClient;
        if (connection != null) {
            if (!connection.isReady()) {
                t4_2 logger = connection.logger;
                BillingResponse notReady = BillingResults.notReady;
                logger.H(BillingLogs.event(2, 4, notReady));
                mainBillingListener.onConsumeResponse(notReady, tokenRequest.token);
            } else if (connection.runAsync(new ProductQueryTask(connection, tokenRequest, mainBillingListener, 4), 30000L, new CancelTask(connection, mainBillingListener, tokenRequest, 8, 0), connection.getHandler()) == null) {
                BillingResponse result = connection.currentResult();
                connection.logger.H(BillingLogs.event(25, 4, result));
                mainBillingListener.onConsumeResponse(result, tokenRequest.token);
            }
            done = Unit.INSTANCE;
        }
        // No billing client available
        if (done == null) {
            Toast.makeText(currentActivity, "null", 0).show();
        }
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Order matters here: exitAdView is taken from the dialog layout before the ad branch uses it,
     * and navMenu and upgradeIcon are assigned before refreshAdVisibility reads them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        exitDialog = new Dialog(this);
        // Window.FEATURE_NO_TITLE has to be requested before setContentView on the dialog.
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = View.inflate(this, R.layout.exit_dialog, null);
        TextView tvExit = (TextView) dialogView.findViewById(R.id.tvExit);
        TextView tvRate = (TextView) dialogView.findViewById(R.id.tvRate);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tvCancel);
        exitAdView = (AdView) dialogView.findViewById(R.id.avQCExitDialog);
        // The banner is loaded only for users without the purchase; otherwise it is hidden and no
        // ad request is made.
        if (!AppController.isInAppPurchased) {
            AdRequestBuilder requestBuilder = new AdRequestBuilder(12);
            AdLoadRequest bannerRequest = new AdLoadRequest(requestBuilder);
            AdView adView = this.exitAdView;
            adView.loadAd(bannerRequest);
            adView.setAdListener(new BannerAdListener(this));
        } else {
            AdView adView = this.exitAdView;
            adView.setVisibility(8);
        }
        tvExit.setOnClickListener(new MainMenuClickListener(this, 8));
        tvCancel.setOnClickListener(new DialogDismissListener());
        tvRate.setOnClickListener(new MainMenuClickListener(this, 9));
        Dialog dialog = exitDialog;
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.GRAY));
        }
        setupActivity(this);
        setScreenName("MainActivity");
        // Back presses go to ExitBackPressedCallback, registered against this activity's lifecycle
        // so the dispatcher drops it when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new ExitBackPressedCallback(this, 1));
        this.navMenuIcon = (ImageView) findViewById(R.id.ivNavMenu);
        this.upgradeIcon = (ImageView) findViewById(R.id.ivUpgrade);
        this.drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        this.navigationView = (NavigationView) findViewById(R.id.nav_view);
        // A one-shot task that runs after 30000 ms on the timer's own background thread, not the
        // main thread.
        this.delayTimer.schedule(new RatingPromptTask(this, 0), 30000);
        NavigationView navigationView = this.navigationView;
        navigationView.setNavigationItemSelectedListener(this);
        this.navMenu = navigationView.getMenu();
        ImageView menuIcon = this.navMenuIcon;
        menuIcon.setOnClickListener(new MainMenuClickListener(this, 0));
        // premiumPrefs is initialised with the application context before the billing connection
        // is created.
        PreferenceHelper store = premiumPrefs;
        store.c(getApplicationContext());
        MainBillingListener mainBillingListener = new MainBillingListener(this);
        // The connection is built with a MainBillingListener, and startConnection reports its
        // setup to BillingSetupListener; onResume later queries purchases on this same client.
        this.billingClient = new BillingConnection(this, mainBillingListener);
        BillingConnection connection = this.billingClient;
        connection.startConnection(new BillingSetupListener(this, 0));
        refreshAdVisibility();
        ImageView upgradeButton = this.upgradeIcon;
        upgradeButton.setOnClickListener(new MainMenuClickListener(this, 1));
        this.upgradeAnimation = AnimationUtils.loadAnimation(this, R.anim.upgrade_button_animation);
        // A repeating task that first runs after 2000 ms and then every 10000 ms until onDestroy
        // cancels upgradeTimer.
        this.upgradeTimer.schedule(new RatingPromptTask(this, 1), 2000L, 10000L);
        this.cropPhotoIcon = (ImageView) findViewById(R.id.iv_cropphoto);
        this.compressedPhotosIcon = (ImageView) findViewById(R.id.iv_compressedphotos);
        this.changeFormatIcon = (ImageView) findViewById(R.id.iv_changephotoformet);
        this.rotatePhotoIcon = (ImageView) findViewById(R.id.iv_rotatephoto);
        this.compressPhotosIcon = (ImageView) findViewById(R.id.iv_compressphotos);
        this.resizePhotosIcon = (ImageView) findViewById(R.id.iv_resizephotos);
        ImageView creationsIcon = this.compressedPhotosIcon;
        // Each tool icon is looked up by id and findViewById yields null when the id is absent, so
        // a listener is attached only when its view exists.
        if (creationsIcon != null) {
            creationsIcon.setOnClickListener(new MainMenuClickListener(this, 2));
        }
        ImageView resizeIcon = this.resizePhotosIcon;
        if (resizeIcon != null) {
            resizeIcon.setOnClickListener(new MainMenuClickListener(this, 3));
        }
        ImageView cropIcon = this.cropPhotoIcon;
        if (cropIcon != null) {
            cropIcon.setOnClickListener(new MainMenuClickListener(this, 4));
        }
        ImageView formatIcon = this.changeFormatIcon;
        if (formatIcon != null) {
            formatIcon.setOnClickListener(new MainMenuClickListener(this, 5));
        }
        ImageView rotateIcon = this.rotatePhotoIcon;
        if (rotateIcon != null) {
            rotateIcon.setOnClickListener(new MainMenuClickListener(this, 6));
        }
        this.permissionManager = new PermissionManager(this);
        ImageView compressIcon = this.compressPhotosIcon;
        if (compressIcon != null) {
            compressIcon.setOnClickListener(new MainMenuClickListener(this, 7));
        }
    }

    @Override
    public final void onDestroy() {
        // exitDialog is static and its window belongs to this activity, so it is dismissed here
        // before the activity goes away.
        Dialog dialog = exitDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // The timers' threads hold this activity; they end with it.
        this.upgradeTimer.cancel();
        this.delayTimer.cancel();
        super.onDestroy();
    }

    /**
     * Re-reads in-app purchases every time the screen comes back to the foreground, sending the
     * result to a new MainBillingListener.
     */
    @Override
    public final void onResume() {
        super.onResume();
        BillingConnection connection = this.billingClient;
        if (connection != null) {
            PurchaseQueryBuilder paramsBuilder = new PurchaseQueryBuilder(1);
            paramsBuilder.productType = "inapp";
            connection.queryPurchases(new BillingParams(paramsBuilder), new MainBillingListener(this));
        }
    }

    /**
     * Opens the store page for this app's package through the market scheme. If that startActivity
     * throws, for example when no app handles the scheme, it retries with the store's web address
     * so a browser can open it.
     */
    public void rateAUs(View view) {
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
        } catch (Exception e) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
}
