/*
 * Writes each event and value to Logcat at debug level under the tag "StatisticsUtils"; nothing
 * else is recorded.
 */
package wifi.app.main.log

import android.util.Log

/**
 * The app's event log.
 */
object StatisticsUtils {

    fun log(event: String, value: String) {
        Log.d("StatisticsUtils", "$event: $value")
    }
}
