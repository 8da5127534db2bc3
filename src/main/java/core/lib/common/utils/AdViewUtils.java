/*
 * Puts a single ad view into a FrameLayout, or collapses the container when there is none.
 */
package core.lib.common.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdViewUtils {

    /**
     * Shows the ad view in the container, or hides the container when there is no ad view.
     */
    public static void updateContainer(View adView, FrameLayout container) {
        // Cleared first, so an old ad never stays beside a new one or behind a null.
        container.removeAllViews();
        if (adView == null) {
            container.setVisibility(View.GONE);
            return;
        }
        // A view can have only one parent, and addView throws IllegalStateException if the ad is
        // still attached elsewhere.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }
}
