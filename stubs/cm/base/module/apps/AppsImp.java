package cm.base.module.apps;

import android.content.Context;
import android.content.SharedPreferences;

import cm.base.env.AppEnv;

/**
 * Stand-in for the cm.base apps module: whether the wallpaper guide is switched on, kept in
 * SharedPreferences.
 */
public class AppsImp {

    private SharedPreferences getPreferences() {
        return AppEnv.getApplication().getSharedPreferences("apps", Context.MODE_PRIVATE);
    }

    public boolean isGuideEnabled() {
        return getPreferences().getBoolean("guide_enabled", true);
    }

    public void setGuideEnabled(boolean enabled) {
        getPreferences().edit().putBoolean("guide_enabled", enabled).apply();
    }
}
