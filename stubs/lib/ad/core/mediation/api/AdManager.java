package lib.ad.core.mediation.api;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the ad SDK's manager: no ad service is run, so it serves no ad, keeps the
 * listeners that are added and removed, and logs what is asked of it.
 */
public class AdManager {

    private static final String TAG = "AdManager";

    private final List<AdListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(AdListener listener) {
        listeners.add(listener);
    }

    public void removeListener(AdListener listener) {
        listeners.remove(listener);
    }

    public void showAd(Activity activity, String adKey) {
        Log.d(TAG, "showAd " + adKey + ": no ad");
    }

    public View showAdView(String adKey, ViewGroup container) {
        Log.d(TAG, "showAdView " + adKey + ": no ad");
        return null;
    }

    public void showAdForScene(Activity activity, String adKey, String scene) {
        Log.d(TAG, "showAdForScene " + adKey + " " + scene + ": no ad");
    }

    public void releaseAd(String adKey) {
        Log.d(TAG, "releaseAd " + adKey);
    }
}
