/*
 * Launcher screen. On creation it records a launch in the premium preferences and opens a billing
 * connection whose purchase and setup results go to the splash listeners. It then asks the user
 * messaging platform for updated consent info. On success it hands off to ConsentInfoListener. On
 * a form error it posts navigateRunnable one second later, which opens MainActivity and closes the
 * splash.
 */
package com.ixladex.imagecompressorwithads;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import app.billing.BillingConnection;
import app.listeners.BaseActivity;
import app.listeners.BillingSetupListener;
import app.listeners.ConsentInfoListener;
import app.listeners.SplashPurchaseListener;

/**
 * The launcher: counts the launch, checks existing purchases, runs the consent flow and then
 * opens MainActivity. A consent update failure still opens it.
 */
public class SplashScreen extends BaseActivity {
    /**
     * Bound to the main looper so the delayed navigation runs on the UI thread, whichever thread
     * delivered the error.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable navigateRunnable = () -> {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    };
    public BillingConnection billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivity(this);
        premiumPrefs.countLaunch(this);
        // The billing client is kept in a field so it outlives onCreate while its connection and
        // purchase callbacks are pending.
        billingClient = new BillingConnection(this, new SplashPurchaseListener(this));
        billingClient.startConnection(new BillingSetupListener(this, 1));
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // Success passes both the consent object and this activity to ConsentInfoListener. A form
        // error still reaches MainActivity, after 1000 ms.
        consentInformation.requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(),
                new ConsentInfoListener(this, consentInformation, this),
                formError -> handler.postDelayed(navigateRunnable, 1000));
    }
}
