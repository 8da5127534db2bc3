package cm.lib.utils;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the cm.lib logger: writes to logcat under the app's package name.
 */
public class Logger {

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger fromContext(Context context) {
        return new Logger(context.getPackageName());
    }

    public void log(String message) {
        Log.d(tag, message);
    }
}
