/*
 * Finds the two required TextViews in the activity's view tree, stores them in its fields, and
 * clears them again on unbind.
 */
package com.lanritor.iptv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AboutBoxActivity_ViewBinding implements Unbinder {
  private AboutBoxActivity target;

  @UiThread
  public AboutBoxActivity_ViewBinding(AboutBoxActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutBoxActivity_ViewBinding(AboutBoxActivity target, View source) {
    this.target = target;

    // Throws if a view is missing or not a TextView, naming the quoted field in the message.
    target.systemInfo = Utils.findRequiredViewAsType(source, R.id.system_info, "field 'systemInfo'", TextView.class);
    target.moreSetting = Utils.findRequiredViewAsType(source, R.id.more_setting, "field 'moreSetting'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutBoxActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.systemInfo = null;
    target.moreSetting = null;
  }
}
