/*
 * Stores one boolean per type in the private "optimize_status" preferences under keys such as
 * "optimized_5" for type 5, so each type's flag is separate; a type never marked reads false.
 */
package core.lib.common.manager.status;

import android.content.Context;
import android.content.SharedPreferences;

import cm.base.env.AppEnv;

/**
 * Remembers which optimize types have been done, across restarts.
 */
public class OptimizeStatus {

    private SharedPreferences getPreferences() {
        return AppEnv.getApplication().getSharedPreferences("optimize_status", Context.MODE_PRIVATE);
    }

    public boolean isOptimized(int type) {
        return getPreferences().getBoolean("optimized_" + type, false);
    }

    public void markOptimized(int type) {
        // apply updates the in-memory copy at once and writes it to disk in the background.
        getPreferences().edit().putBoolean("optimized_" + type, true).apply();
    }
}
