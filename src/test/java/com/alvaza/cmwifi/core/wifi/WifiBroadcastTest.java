/*
 * Robolectric tests that deliver Wi-Fi broadcast intents to the running application and then read
 * the PasswordChecker held by MyFactory, so they pass only when the registered receiver updates
 * that same shared instance. They cover the radio switching on and off, scan results turning into
 * names, a connected network being kept by name, and a failed connection toasting only when the
 * intent carries an error code.
 */
package com.alvaza.cmwifi.core.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Parcelable;

import core.lib.common.manager.MyFactory;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import wifi.app.main.core.wifi.PasswordChecker;

/**
 * The system's Wi-Fi broadcasts, sent to the app that HApplication registered the receiver in.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiBroadcastTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final WifiManager wifiManager = app.getSystemService(WifiManager.class);
    /**
     * Taken from the shared registry rather than constructed, since a new object would never see
     * the broadcasts.
     */
    private final PasswordChecker presenter = MyFactory.getInstance().createInstance(PasswordChecker.class);

    private void send(Intent intent) {
        // sendBroadcast only queues delivery on the main looper; idling the looper runs the
        // receiver before the assertions read state.
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ScanResult scanResult(String ssid) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        return result;
    }

    @Test
    public void wifiStateAndScanResultsReachPresenter() {
        // The extra carries the new radio state; sending enabled and then disabled checks both
        // directions of isWifiEnabled.
        send(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        assertTrue(presenter.isWifiEnabled());
        send(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        assertFalse(presenter.isWifiEnabled());

        // The scan intent carries no list of its own, so the results come from the shadowed
        // WifiManager, and the assertion also checks that their order is kept.
        shadowOf(wifiManager).setScanResults(Arrays.asList(scanResult("home"), scanResult("office")));
        send(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        assertEquals(Arrays.asList("home", "office"), presenter.getScanItems());
    }

    @Test
    public void connectedNetworkIsKept() {
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID("home");
        // The name is expected to come from WifiManager's connection info, not from the broadcast,
        // so it is set up before sending.
        shadowOf(wifiManager).setConnectionInfo(wifiInfo);
        NetworkInfo networkInfo = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        send(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, networkInfo));
        assertEquals(PasswordChecker.ConnectState.CONNECTED, presenter.getConnectState());
        assertEquals("home", presenter.getConnectedWifi());
    }

    @Test
    public void failedConnectToastsOnlyWithErrorCode() {
        // ASSOCIATING counts as a connection in progress.
        send(supplicantState(SupplicantState.ASSOCIATING));
        assertEquals(PasswordChecker.ConnectState.CONNECTING, presenter.getConnectState());
        // A disconnect without EXTRA_SUPPLICANT_ERROR must stay silent; the next one carries an
        // authentication error and must toast.
        send(supplicantState(SupplicantState.DISCONNECTED));
        assertNull(ShadowToast.getLatestToast());
        send(supplicantState(SupplicantState.DISCONNECTED)
                .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    private static Intent supplicantState(SupplicantState state) {
        // SupplicantState is an enum that is also Parcelable, so the cast picks the Parcelable
        // overload of putExtra over the Serializable one.
        return new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NEW_STATE, (Parcelable) state);
    }
}
