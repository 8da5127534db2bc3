package lib.ad.core.mediation.impl;

import lib.ad.core.mediation.api.AdEvent;
import lib.ad.core.mediation.api.AdListener;

/**
 * Stand-in for the ad SDK's empty listener.
 */
public class AdListenerAdapter implements AdListener {
    @Override
    public void onEvent(AdEvent event, Object data) {
    }
}
