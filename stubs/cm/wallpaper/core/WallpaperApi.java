/*
 * Listeners are held weakly per activity; setWallpaper treats IOException or RuntimeException as
 * failure and opens the main activity before telling the listener.
 */
package cm.wallpaper.core;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the wallpaper library: sets a plain wallpaper through WallpaperManager, tells the
 * activity's listener whether that worked and, on success, opens the main activity.
 */
public class WallpaperApi {

    private final Map<Activity, WallpaperCallback> listeners = new WeakHashMap<>();
    private Class<? extends Activity> mainActivityClass;

    public void addListener(Activity activity, WallpaperCallback callback) {
        listeners.put(activity, callback);
    }

    public void setMainActivityClass(Class<? extends Activity> cls) {
        mainActivityClass = cls;
    }

    public void setWallpaper(Activity activity) {
        boolean success;
        try {
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(0x1E, 0x88, 0xE5));
            WallpaperManager.getInstance(activity).setBitmap(bitmap);
            success = true;
        } catch (IOException | RuntimeException e) {
            success = false;
        }
        if (success && mainActivityClass != null) {
            activity.startActivity(new Intent(activity, mainActivityClass));
        }
        WallpaperCallback callback = listeners.get(activity);
        if (callback != null) {
            callback.onResult(success);
        }
    }
}
