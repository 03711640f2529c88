/*
 * Binds HeaderCategoriesViewHolder's one optional view on construction and clears it in unbind,
 * which throws if it is called a second time.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class HeaderCategoriesViewHolder_ViewBinding implements Unbinder {
  private HeaderCategoriesViewHolder target;

  @UiThread
  public HeaderCategoriesViewHolder_ViewBinding(HeaderCategoriesViewHolder target, View source) {
    this.target = target;

    // findOptionalViewAsType yields null instead of throwing when the id is absent, but a view
    // with that id and the wrong type still fails the cast.
    target.mContent = Utils.findOptionalViewAsType(source, R.id.header_menu_category_iv, "field 'mContent'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderCategoriesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
  }
}
