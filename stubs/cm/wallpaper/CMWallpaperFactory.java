package cm.wallpaper;

import cm.base.BaseFactory;

/**
 * Stand-in for the wallpaper library's factory: the cm.base factory serves it.
 */
public class CMWallpaperFactory {
    public static BaseFactory getInstance() {
        return BaseFactory.getInstance();
    }
}
