/*
 * Connects a GroupHeaderDrawer to its header layout. The constructor finds the title, the warning
 * icon and the subtitle by id and assigns them to the drawer's fields, and unbind sets them back
 * to null. Each lookup throws if the view is absent or of the wrong type.
 */
package com.mivirel.android.domiciliosbogota.ui.view.common.extras_drawer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class GroupHeaderDrawer_ViewBinding implements Unbinder {
  private GroupHeaderDrawer target;

  @UiThread
  public GroupHeaderDrawer_ViewBinding(GroupHeaderDrawer target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.warningImg = Utils.findRequiredViewAsType(source, R.id.warning_img, "field 'warningImg'", ImageView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.subtitle_tv, "field 'subTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupHeaderDrawer target = this.target;
    // Guards against unbinding twice, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.warningImg = null;
    target.subTitleTv = null;
  }
}
