/*
 * Sets up application-wide state at launch: static handles to the app, its context and
 * preferences, and the purchase flag that the ad code reads. It then starts ads initialization
 * through AdsSettingManager. Under initLock there are three outcomes. A running initialization
 * queues this listener. A finished one is only queried for status. Otherwise the initializing flag
 * is set and the remote manager is configured under managerLock. After any of these outcomes,
 * onCreate creates the app-open ad manager.
 */
package com.ixladex.imagecompressorwithads.App;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;

import app.adslog.AdsLog;

import app.holders.ValueHolder;

import com.google.android.gms.internal.ads.AdsExecutors;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.BackgroundInitFlag;
import com.google.android.gms.internal.ads.ClientFlagRegistry;
import com.ixladex.imagecompressorwithads.AdsPlugin.AppOpenASManager;

import java.util.Objects;

import app.prefs.PreferenceHelper;

import app.setup.AdsInitListener;

import app.adrequest.RequestSettings;

import app.adsclient.AdsClientConfig;
import app.adsclient.AdsManagerRemote;
import app.adsclient.InitRunnable;
import app.adsclient.InitCallback;
import app.adsclient.AdsSettingManager;
import app.adsclient.ConfigurationParcel;

public final class AppController extends Application {
    public static AppController instance;
    public static Context appContext;
    public static SharedPreferences prefs;
    public static boolean isInAppPurchased;
    public static final PreferenceHelper preferenceHelper = new PreferenceHelper(3);

    public static final ValueHolder defaultConfig = new ValueHolder(20, 0);


    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        Context context = getApplicationContext();
        appContext = context;
        // Opens the private "main_pref" file that the static prefs field exposes to other classes.
        prefs = context.getSharedPreferences("main_pref", MODE_PRIVATE);
        Integer animation = null;
        if (prefs != null) {
            animation = prefs.getInt("animation", 0);
        }
        Objects.requireNonNull(animation);
        animation.intValue();
        Objects.requireNonNull(prefs);
        prefs.getBoolean("loop", false);
        PreferenceHelper preferenceHelper = AppController.preferenceHelper;
        Context context1 = AppController.appContext;
        // The helper gets its context before its preferences are opened, and it needs both.
        preferenceHelper.context = context1;
        SharedPreferences helperPrefs = context1.getSharedPreferences((String) preferenceHelper.prefName, preferenceHelper.privateMode);
        preferenceHelper.preferences = helperPrefs;
        // A missing key reads as false, so ads run until the purchase flag is stored as true.
        isInAppPurchased = helperPrefs.getBoolean("is_in_app_purchased", false);

        AdsInitListener initListener = new AdsInitListener();
        AdsSettingManager settingManager = AdsSettingManager.getInstance();
        Object initLock = settingManager.initLock;
        initialization:
        {
            synchronized (initLock) {
                // Queue the listener while an initialization is running
                if (settingManager.isInitializing) {
                    settingManager.initListeners.add(initListener);
                    // The labeled break skips all remote setup but still reaches the
                    // AppOpenASManager creation at the end.
                    break initialization;
                }
                if (settingManager.isInitialized) {
                    settingManager.getInitializationStatus();
                    break initialization;
                }
                // Setting the flag inside initLock makes any caller that arrives afterwards take
                // the queueing branch instead of starting a second initialization.
                settingManager.isInitializing = true;
                settingManager.initListeners.add(initListener);
            }
            synchronized (settingManager.managerLock) {
                try {
                    // ensureManager must run first, because the casts that follow use
                    // remoteManager.
                    settingManager.ensureManager(this);
                    ((AdsManagerRemote) settingManager.remoteManager).registerInitListener(new InitCallback(settingManager));
                    ((AdsManagerRemote) settingManager.remoteManager).setAdapterCreator(new AdapterCreator());
                    Object configuration = settingManager.requestConfiguration;
                    // The configuration is sent only when either tag differs from -1. For example,
                    // childDirectedTag 1 with underAgeTag -1 sends it, and both at -1 send
                    // nothing.
                    if (((RequestSettings) configuration).childDirectedTag != -1 || ((RequestSettings) configuration).underAgeTag != -1) {
                        RequestSettings settings = (RequestSettings) configuration;
                        try {
                            ((AdsManagerRemote) settingManager.remoteManager).setRequestConfiguration(new ConfigurationParcel(settings));
                        } catch (RemoteException e) {
                            AdsLog.error("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    // The failure is only logged, so flag loading and the initialization below
                    // still run.
                    AdsLog.warn("MobileAdsSettingManager initialization failed", e);
                }
                // Flags are loaded before the thread choice reads
                // ClientFlagRegistry.backgroundInit.
                ClientFlagRegistry.load(this);
                // Chooses where initialization runs. It uses AdsExecutors.backgroundExecutor when
                // BackgroundInitFlag.onBackgroundThread and ClientFlagRegistry.backgroundInit are
                // both true, AdsExecutors.secondBackgroundExecutor when
                // BackgroundInitFlag.onSecondBackgroundThread and ClientFlagRegistry.backgroundInit
                // are both true, and otherwise the calling thread, which is the main thread in
                // Application.onCreate.
                threadChoice:
                {
                    if ((Boolean) BackgroundInitFlag.onBackgroundThread.get()) {
                        if ((Boolean) AdsClientConfig.instance.flagReader.read(ClientFlagRegistry.backgroundInit)) {
                            AdsLog.debug("Initializing on bg thread");
                            AdsExecutors.backgroundExecutor.execute(new InitRunnable(settingManager, this, 0));
                            break threadChoice;
                        }
                    }
                    if ((Boolean) BackgroundInitFlag.onSecondBackgroundThread.get()) {
                        if ((Boolean) AdsClientConfig.instance.flagReader.read(ClientFlagRegistry.backgroundInit)) {
                            AdsExecutors.secondBackgroundExecutor.execute(new InitRunnable(settingManager, this, 1));
                        } else {
                            AdsLog.debug("Initializing on calling thread");
                            settingManager.initializeOnCallingThread(this);
                        }
                    } else {
                        AdsLog.debug("Initializing on calling thread");
                        settingManager.initializeOnCallingThread(this);
                    }
                }
            }
        }
        Objects.requireNonNull(AppController.instance);
        // The manager is not stored, but its constructor registers it with the application and the
        // process lifecycle, which keep it reachable.
        new AppOpenASManager(AppController.instance);

    }

}
