/*
 * Application subclass that, when the process starts, stores itself for static lookup, passes
 * itself to AppEnv, and subscribes one WifiBroadcast receiver to five Wi-Fi actions. No reference
 * to the receiver is kept, so it stays registered while the process runs, and getInstance returns
 * null until onCreate has run.
 */
package com.alvaza.cmwifi;

import android.app.Application;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import cm.base.env.AppEnv;

import com.alvaza.cmwifi.core.wifi.WifiBroadcast;

/**
 * The application: keeps its instance, hands it to the libraries and listens to the system's
 * Wi-Fi broadcasts.
 */
public class HApplication extends Application {

    private static HApplication instance;

    public static HApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Set before the receiver is registered, because helpers such as NetworkUtils and
        // ToastHelper reach the context through AppEnv.getApplication().
        AppEnv.setApplication(this);

        IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        registerReceiver(new WifiBroadcast(), filter);
    }
}
