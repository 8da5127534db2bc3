package core.lib.common.manager.status;

import android.content.SharedPreferences;

import cm.base.env.AppEnv;

/**
 * Remembers which optimize types have been done, across restarts.
 */
public class OptimizeStatus {

    private final SharedPreferences preferences =
            AppEnv.getApplication().getSharedPreferences("optimize_status", 0);

    public boolean isOptimized(int type) {
        return preferences.getBoolean("optimized_" + type, false);
    }

    public void markOptimized(int type) {
        preferences.edit().putBoolean("optimized_" + type, true).apply();
    }
}
