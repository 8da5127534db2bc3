/*
 * Inflates activity_guide_wallpaper and looks up its set and close buttons once, so an activity
 * can call setContentView(getRoot()) and then use the fields directly.
 */
package wifi.app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.alvaza.wifi.key.R;

/**
 * View binding of activity_guide_wallpaper, written by hand.
 */
public final class ActivityGuideWallpaperBinding {

    private final View rootView;
    public final Button btnSet;
    public final Button btnClose;

    private ActivityGuideWallpaperBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null when the layout lacks the id, so a renamed id leaves the field
        // null instead of failing here.
        btnSet = rootView.findViewById(R.id.btn_set);
        btnClose = rootView.findViewById(R.id.btn_close);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityGuideWallpaperBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout parameters from XML are not applied until the view is
        // attached.
        return new ActivityGuideWallpaperBinding(inflater.inflate(R.layout.activity_guide_wallpaper, null, false));
    }
}
