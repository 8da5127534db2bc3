/*
 * Wires CompletePageActivity's view fields to views in a given root view with Butter Knife, and
 * clears them again on unbind. The constructor must run before the activity touches those fields.
 * unbind may be called only once.
 */
package com.alvaza.cmwifi.main.result;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvaza.cmwifi.view.MyToolbar;
import com.alvaza.wifi.key.R;

public class CompletePageActivity_ViewBinding implements Unbinder {
  public CompletePageActivity target;

  @UiThread
  public CompletePageActivity_ViewBinding(CompletePageActivity target, View source) {
    this.target = target;

    // findRequiredView fails at once if the id is missing, and the quoted field name is used in
    // that error message; the AsType variants also check the view's class.
    target.scrollView = Utils.findRequiredView(source, R.id.ll_content, "field 'scrollView'");
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", MyToolbar.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flContainer'", FrameLayout.class);
    target.tvOptimizeInfo = Utils.findRequiredViewAsType(source, R.id.tv_optimize_info, "field 'tvOptimizeInfo'", TextView.class);
    target.tvOptimizeTitle = Utils.findRequiredViewAsType(source, R.id.tv_optimize_title, "field 'tvOptimizeTitle'", TextView.class);
    target.tickView = Utils.findRequiredViewAsType(source, R.id.tick_view, "field 'tickView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletePageActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are nulled, which marks this binding as
    // cleared.
    this.target = null;

    target.scrollView = null;
    target.myToolbar = null;
    target.flContainer = null;
    target.tvOptimizeInfo = null;
    target.tvOptimizeTitle = null;
    target.tickView = null;
  }
}
