/*
 * Writes each event name to Logcat at debug level under the tag "Tracker", and nothing more.
 */
package wifi.app.main.log

import android.util.Log

/**
 * Tracks the wallpaper guide's events.
 */
object Tracker {

    fun track(event: String) {
        Log.d("Tracker", event)
    }
}
