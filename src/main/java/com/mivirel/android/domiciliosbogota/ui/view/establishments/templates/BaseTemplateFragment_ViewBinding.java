/*
 * Binds the optional swipe-refresh container of a BaseTemplateFragment from its root view and
 * clears it again on unbind; the field stays null when the view is absent.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.templates;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class BaseTemplateFragment_ViewBinding implements Unbinder {
  private BaseTemplateFragment target;

  @UiThread
  public BaseTemplateFragment_ViewBinding(BaseTemplateFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.restaurants_swipe_refresh_container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseTemplateFragment target = this.target;
    // A second unbind fails, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
  }
}
