package lib.ad.core.mediation.api;

/**
 * Stand-in for the ad SDK's event: the key of the ad it is about.
 */
public interface AdEvent {
    String getAdKey();
}
