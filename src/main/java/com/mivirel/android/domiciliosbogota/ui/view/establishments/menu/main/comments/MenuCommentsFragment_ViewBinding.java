/*
 * ButterKnife binding that looks up the comments RecyclerView by id in the source view and stores
 * it in the fragment; unbind clears it once and throws IllegalStateException on a second call.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.main.comments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class MenuCommentsFragment_ViewBinding implements Unbinder {
  private MenuCommentsFragment target;

  @UiThread
  public MenuCommentsFragment_ViewBinding(MenuCommentsFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks menu_comments_rv or that view is not a RecyclerView.
    target.mCommentsRV = Utils.findRequiredViewAsType(source, R.id.menu_comments_rv, "field 'mCommentsRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MenuCommentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentsRV = null;
  }
}
