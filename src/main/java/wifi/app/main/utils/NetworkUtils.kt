package wifi.app.main.utils

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.text.format.Formatter
import cm.base.env.AppEnv

/**
 * Reads and changes the phone's Wi-Fi through WifiManager.
 */
object NetworkUtils {

    /**
     * A getter rather than a stored value, so each use asks AppEnv's current application for the
     * service.
     */
    private val wifiManager: WifiManager
        get() = AppEnv.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * The names of the scanned networks.
     */
    fun toScanItems(list: List<ScanResult>): List<String> = list.map { it.SSID }

    /**
     * The SSID of the current network without its quotes.
     */
    fun getConnectedWifiName(): String = wifiManager.connectionInfo.ssid.removeSurrounding("\"")

    /**
     * Removes the configured network that the phone is connected to; none when it is on none.
     */
    fun forgetCurrentWifi() {
        wifiManager.removeNetwork(wifiManager.connectionInfo.networkId)
    }

    /**
     * The current network and the phone's address on it.
     */
    @JvmStatic
    fun getConnectInfo(): String =
        "已连接：" + getConnectedWifiName() + "  IP：" + Formatter.formatIpAddress(wifiManager.connectionInfo.ipAddress)
}
