/*
 * Application class that installs multidex, then on creation routes analytics events to Umeng and
 * starts the Facebook audience, Firebase, preference, AdMob and interstitial libraries in a fixed
 * order before configuring Umeng. The process-wide instance and one shared Gson are exposed
 * statically for other code.
 */
package com.game;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import app.ads2.InterstitialManager;

import com.facebook.ads.AudienceNetworkAds;
import com.game.free.R;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import events.EventRegistry;
import helpers.AppHelper;
import listeners.EventListener;

import java.util.Map;

import tools.Prefs;

public class App extends MultiDexApplication {

    public static App instance;
    private static Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    private static AppHelper appHelper = new AppHelper();

    public static String channelId = "";
    public static String channelName = "";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can load
        // when the library initialisations below run.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any initialisation so code reached through the calls below can read
        // App.instance.
        instance = this;

        // The registered listener forwards each onEventValue call unchanged to MobclickAgent,
        // keeping the context, event name, properties and value.
        EventRegistry.register(new EventListener() {
            @Override
            public void onEventValue(Context context, String event, Map<String, String> property, int value) {
                MobclickAgent.onEventValue(context, event, property, value);
            }
        });
        AudienceNetworkAds.initialize(this);
        FirebaseApp.initializeApp(this);
        Prefs.init();
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        InterstitialManager.init(this);
        initUmeng();
    }

    private void initUmeng() {
        String channel = null;
        if (getResources() != null && getResources().getConfiguration() != null && getResources().getConfiguration().locale != null) {
            // The channel is the device locale string, for example en_US, and stays null when
            // resources, configuration or locale are unavailable.
            channel = getResources().getConfiguration().locale.toString();
        }

        UMConfigure.init(this, AppConfig.umengAppKey, channel, 1, null);
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }
}
