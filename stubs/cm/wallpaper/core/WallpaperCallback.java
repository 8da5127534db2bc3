package cm.wallpaper.core;

/**
 * Stand-in for the wallpaper library's callback: whether setting the wallpaper worked.
 */
public interface WallpaperCallback {
    void onResult(boolean success);
}
