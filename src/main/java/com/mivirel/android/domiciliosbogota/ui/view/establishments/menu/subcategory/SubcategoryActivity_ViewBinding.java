/*
 * ButterKnife binding for SubcategoryActivity that extends the base activity binding: the
 * constructor lets the superclass bind first, then looks up the title, toolbar, progress view and
 * product list by id. unbind clears these four and then the base bindings.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.subcategory;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;

public class SubcategoryActivity_ViewBinding extends DeliveryActivity_ViewBinding {
  private SubcategoryActivity target;

  @UiThread
  public SubcategoryActivity_ViewBinding(SubcategoryActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.subcategory_title_tv, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.subcategory_single_view_toolbar, "field 'mToolbar'", Toolbar.class);
    // The progress view is bound as a plain View, so any view type with this id is accepted; the
    // other three are type-checked.
    target.mProgressView = Utils.findRequiredView(source, R.id.loading_progress, "field 'mProgressView'");
    target.mSubcategoryRv = Utils.findRequiredViewAsType(source, R.id.single_subcategory_rv, "field 'mSubcategoryRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubcategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException before super.unbind
    // can run again.
    this.target = null;

    target.mTitle = null;
    target.mToolbar = null;
    target.mProgressView = null;
    target.mSubcategoryRv = null;

    super.unbind();
  }
}
