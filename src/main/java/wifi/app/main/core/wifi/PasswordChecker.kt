/*
 * Holds the Wi-Fi state the app shows: scanned names, radio on or off, connection phase, current
 * network name and last connect result, each changed only through its event methods.
 * WifiBroadcastTest shows system broadcasts driving these methods on the MyFactory instance.
 * checkPassword accepts 8 to 63 printable ASCII characters or exactly 64 hex digits, since &&
 * groups before ||: "12345678" passes, and 64 characters that include a "g" fail.
 */
package wifi.app.main.core.wifi

import cm.lib.utils.Logger
import wifi.app.main.utils.NetworkUtils
import wifi.app.main.utils.ToastHelper

/**
 * The app's Wi-Fi presenter: keeps what the app knows of Wi-Fi and checks passwords.
 */
class PasswordChecker {

    enum class ConnectState { DISCONNECTED, CONNECTING, CONNECTED }

    var scanItems: List<String> = emptyList()
        private set
    var isWifiEnabled = false
        private set
    var connectState = ConnectState.DISCONNECTED
        private set
    var connectedWifi: String? = null
        private set
    var lastConnectResult: Boolean? = null
        private set

    /**
     * WPA and WPA2 take 8 to 63 printable ASCII characters, or 64 hex digits.
     */
    fun checkPassword(pw: String): Boolean =
        pw.length in 8..63 && pw.all { it in ' '..'~' } ||
            pw.length == 64 && pw.all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }

    fun onScanResults(list: List<String>, logger: Logger) {
        scanItems = list
        logger.log("onScanResults: ${list.size} networks")
    }

    fun onWifiEnabled() {
        isWifiEnabled = true
    }

    fun onWifiDisabled() {
        isWifiEnabled = false
    }

    fun onConnecting() {
        connectState = ConnectState.CONNECTING
    }

    fun onConnected() {
        connectState = ConnectState.CONNECTED
    }

    fun onDisconnected() {
        connectState = ConnectState.DISCONNECTED
        // Leaving a network also drops its name, so connectedWifi is null right after a
        // disconnect.
        connectedWifi = null
    }

    /**
     * Reads the current network's name while connected, clears it otherwise.
     */
    fun refreshConnectedWifi(connected: Boolean) {
        // Passing false clears the name without asking WifiManager.
        connectedWifi = if (connected) NetworkUtils.getConnectedWifiName() else null
    }

    /**
     * A failed attempt that carries a message shows it to the user.
     */
    fun onConnectResult(success: Boolean, message: String) {
        lastConnectResult = success
        // The result is recorded even when nothing is shown; a success or an empty message shows
        // no toast.
        if (!success && message.isNotEmpty()) {
            ToastHelper.showToast(message)
        }
    }
}
