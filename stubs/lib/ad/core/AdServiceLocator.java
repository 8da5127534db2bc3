package lib.ad.core;

import lib.ad.core.mediation.api.AdManager;

/**
 * Stand-in for the ad SDK's service locator: hands out its one AdManager.
 */
public class AdServiceLocator {

    private static final AdServiceLocator INSTANCE = new AdServiceLocator();

    private final AdManager adManager = new AdManager();

    public static AdServiceLocator getInstance() {
        return INSTANCE;
    }

    public <T> T createInstance(Class<T> cls) {
        return cls.cast(adManager);
    }
}
