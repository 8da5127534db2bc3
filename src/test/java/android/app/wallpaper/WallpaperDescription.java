package android.app.wallpaper;

/**
 * Robolectric 4.18.1's wallpaper shadow names this API 36 class, which android-all 15 lacks;
 * without it any use of WallpaperManager fails with NoClassDefFoundError.
 */
public class WallpaperDescription {
}
