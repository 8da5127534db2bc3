package lib.stat.ad;

import android.util.Log;

/**
 * Stand-in for the ad statistics library: logs each ad request.
 */
public class AdStatistics {
    public static void logRequest(String adKey) {
        Log.d("AdStatistics", "request " + adKey);
    }
}
