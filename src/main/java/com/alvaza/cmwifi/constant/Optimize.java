/*
 * Maps an integer optimize type to one method of OptimizeCallback, so a caller can branch on the
 * type through a callback object instead of its own switch. The numbers match those read by
 * OptimizeResultHelper: 1 and 5 report memory, 2 temperature, 3 battery, 11 link speed and 14
 * device count. OptimizeTest pins the mapping for types 0 to 15.
 */
package com.alvaza.cmwifi.constant;

/**
 * Optimize types and the routing of each type to its result callback.
 */
public class Optimize {

    /**
     * One method for each kind of result.
     */
    public interface OptimizeCallback {
        void onIdle();

        void onWeChat();

        void onVideoClean();

        void onBooster();

        void onStorage();

        void onClean();

        void onBatterySaver();

        void onCooler();

        void onDeepBoost();

        void onDownloadClean();

        void onNetworkTest();

        void onSafe();

        void onNetworkBoost();

        void onDone();

        void onConnectCount();
    }

    /**
     * Calls the callback method of the type. Type 10 and unknown types reach onIdle.
     */
    public static void dispatch(int type, OptimizeCallback callback) {
        // Each case calls exactly one method and then breaks, so a callback sees one call per
        // dispatch; for example type 13 reaches onNetworkTest, and negative types fall to the
        // default as well.
        switch (type) {
            case 0:
                callback.onClean();
                break;
            case 1:
                callback.onBooster();
                break;
            case 2:
                callback.onCooler();
                break;
            case 3:
                callback.onBatterySaver();
                break;
            case 4:
                callback.onStorage();
                break;
            case 5:
                callback.onDeepBoost();
                break;
            case 6:
                callback.onWeChat();
                break;
            case 7:
                callback.onVideoClean();
                break;
            case 8:
                callback.onDownloadClean();
                break;
            case 9:
                callback.onSafe();
                break;
            case 11:
                callback.onNetworkBoost();
                break;
            case 12:
                callback.onDone();
                break;
            case 13:
                callback.onNetworkTest();
                break;
            case 14:
                callback.onConnectCount();
                break;
            default:
                callback.onIdle();
                break;
        }
    }
}
