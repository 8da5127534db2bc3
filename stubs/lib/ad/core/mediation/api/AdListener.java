package lib.ad.core.mediation.api;

/**
 * Stand-in for the ad SDK's listener of ad events.
 */
public interface AdListener {
    void onEvent(AdEvent event, Object data);
}
