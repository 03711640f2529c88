/*
 * Looks up the options ListView in the fragment's view and stores it on the fragment. unbind
 * clears that field and this binding's target, and a second unbind throws IllegalStateException.
 */
package com.mivirel.android.domiciliosbogota.ui.view.sidebar;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class SidebarFragment_ViewBinding implements Unbinder {
  private SidebarFragment target;

  @UiThread
  public SidebarFragment_ViewBinding(SidebarFragment target, View source) {
    this.target = target;

    target.mOptionsLv = Utils.findRequiredViewAsType(source, R.id.options_lv, "field 'mOptionsLv'", ListView.class);
  }

  @Override
  public void unbind() {
    SidebarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOptionsLv = null;
  }
}
