/*
 * Puts the device on a configured network, then checks that the forget dialog's confirm button
 * removes that network from WifiManager, broadcasts finish_wifi_info_activity and closes, while
 * cancel only closes.
 */
package com.alvaza.cmwifi.main.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.appcompat.app.AppCompatActivity;

import com.alvaza.wifi.key.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class WifiForgetDialogTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final WifiManager wifiManager = app.getSystemService(WifiManager.class);
    private WifiForgetDialog dialog;

    @Before
    public void connectToHomeAndLaunch() {
        // The SSID is quoted the way Android stores a text SSID, and the connection info takes the
        // id addNetwork returned, so the current network matches the configured entry.
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"home\"";
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setNetworkId(wifiManager.addNetwork(config));
        shadowOf(wifiManager).setConnectionInfo(wifiInfo);

        // launch takes an activity, so a plain AppCompatActivity hosts it, and the started intent
        // is read back from the host's shadow.
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        WifiForgetDialog.Companion.launch(host);
        dialog = Robolectric.buildActivity(WifiForgetDialog.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
    }

    @Test
    public void confirmForgetsCurrentNetwork() {
        dialog.findViewById(R.id.tv_sure).performClick();
        assertTrue(wifiManager.getConfiguredNetworks().isEmpty());
        // get(0) requires the finish broadcast to be the first one the application sent during the
        // test.
        assertEquals("finish_wifi_info_activity", shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void cancelKeepsNetwork() {
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertEquals(1, wifiManager.getConfiguredNetworks().size());
        assertTrue(dialog.isFinishing());
    }
}
