package cm.base.env;

import android.app.Application;

/**
 * Stand-in for the cm.base environment: holds the application that the app hands it.
 */
public class AppEnv {

    private static Application application;

    public static Application getApplication() {
        return application;
    }

    public static void setApplication(Application app) {
        application = app;
    }
}
