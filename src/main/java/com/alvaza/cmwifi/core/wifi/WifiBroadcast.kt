/*
 * Turns system Wi-Fi broadcasts into calls on a PasswordChecker: scan results, connect and
 * disconnect, the radio turning on and off, and supplicant progress each lead to one or two
 * checker callbacks. Every onReceive fetches the WifiManager and the checker again, so no state
 * carries over between broadcasts. The action is tested by a chain of separate ifs, and since an
 * intent carries one action, at most one branch runs.
 */
package com.alvaza.cmwifi.core.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.util.Log
import cm.base.env.AppEnv
import cm.lib.utils.Logger
import com.alvaza.cmwifi.HApplication
import core.lib.common.manager.MyFactory
import wifi.app.main.core.wifi.PasswordChecker
import wifi.app.main.utils.NetworkUtils

class WifiBroadcast : BroadcastReceiver() {
    private var wifiManager: WifiManager? = null
    private var presenter: PasswordChecker? = null

    /**
     * Covers the supplicant states from authenticating through COMPLETED. COMPLETED is included,
     * so a finished connection is still reported as onConnecting here. A null state and every
     * other state return false.
     */
    fun isHandshaking(state: SupplicantState?): Boolean {
        return when (state) {
            SupplicantState.AUTHENTICATING,
            SupplicantState.ASSOCIATING,
            SupplicantState.ASSOCIATED,
            SupplicantState.FOUR_WAY_HANDSHAKE,
            SupplicantState.GROUP_HANDSHAKE,
            SupplicantState.COMPLETED -> true

            else -> false
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {

        wifiManager = HApplication.getInstance().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        presenter = MyFactory.getInstance().createInstance(PasswordChecker::class.java)
        if (intent?.action == WifiManager.SCAN_RESULTS_AVAILABLE_ACTION) {
            // NetworkUtils converts the raw ScanResult list before it reaches the checker,
            // together with a logger built from the application.
            val list = NetworkUtils.toScanItems(wifiManager?.scanResults as MutableList<ScanResult>)
            presenter?.onScanResults(list, Logger.fromContext(AppEnv.getApplication()))
        }

        if (intent?.action.equals(WifiManager.RSSI_CHANGED_ACTION)) {

        }

        if (intent?.action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
            val netInfo = intent?.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
            // Only DISCONNECTED and CONNECTED are acted on, so states such as CONNECTING fall
            // through. On connect, the checker gets onConnected before refreshConnectedWifi(true).
            if (netInfo?.state == NetworkInfo.State.DISCONNECTED) {
                Log.d("xiaolog", "onReceive: wifi断开")
                presenter?.onDisconnected()
            } else if (netInfo?.state == NetworkInfo.State.CONNECTED) {
                Log.d("xiaolog", "onReceive: wifi连接=" + NetworkUtils.getConnectedWifiName())
                presenter?.onConnected()
                presenter?.refreshConnectedWifi(true)
            }
        }
        if (intent?.action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
            // A missing state extra defaults to DISABLED and so reports onWifiDisabled. ENABLING,
            // DISABLING and UNKNOWN are ignored.
            val wifiState = intent?.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED)
            when (wifiState) {
                WifiManager.WIFI_STATE_DISABLED -> {
                    Log.d("xiaolog", "系统关闭wifi")
                    presenter?.onWifiDisabled()
                }

                WifiManager.WIFI_STATE_ENABLED -> {
                    Log.d("xiaolog", "系统开启wifi")
                    presenter?.onWifiEnabled()
                }
            }
        }
        if (intent?.action.equals(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)) {
            val supplicantState = intent?.getParcelableExtra<SupplicantState>(WifiManager.EXTRA_NEW_STATE)
            if (isHandshaking(supplicantState)) {
                presenter?.onConnecting()
            } else {
                // Any state outside the handshake, SCANNING and DISCONNECTED alike, reports a
                // failed result. Without the error extra, the default -1 gives an empty message.
                // With it, for example ERROR_AUTHENTICATING (1), the fixed wrong-password text is
                // passed instead.
                val errorStatus = intent?.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1)
                presenter?.onConnectResult(false, if (errorStatus == -1) "" else "密码错误")
                Log.d("xiaolog", "onReceive: supplicationState=${supplicantState?.ordinal},name=${supplicantState?.name},errorStatus=$errorStatus")
            }
        }
    }

}
