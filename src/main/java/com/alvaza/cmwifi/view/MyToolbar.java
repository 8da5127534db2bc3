/*
 * Horizontal bar built in code: a padded close label first and a title label second, both centred
 * vertically. Callers set the title and the close handler through its two setters.
 */
package com.alvaza.cmwifi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Toolbar with a close button and a title.
 */
public class MyToolbar extends LinearLayout {

    private final TextView closeView;
    private final TextView titleView;

    public MyToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16 dp in pixels, for example 32 at density 2.0; the cast drops any fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        closeView = new TextView(context);
        closeView.setText("关闭");
        closeView.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        // The adding order fixes the child indexes, close at 0 and title at 1, which
        // CompletePageActivityTest relies on through getChildAt(1).
        addView(closeView);
        addView(titleView);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setOnClickCloseListener(OnClickListener listener) {
        closeView.setOnClickListener(listener);
    }
}
