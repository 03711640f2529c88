/*
 * Connects CategoryViewHolder's six @BindView fields to views in the inflated row and clears them
 * again in unbind. Every lookup is required, so the row passed to the constructor must contain
 * each listed id. Unbind can succeed only once per binding.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class CategoryViewHolder_ViewBinding implements Unbinder {
  private CategoryViewHolder target;

  @UiThread
  public CategoryViewHolder_ViewBinding(CategoryViewHolder target, View source) {
    this.target = target;

    target.mFeaturedIcon = Utils.findRequiredViewAsType(source, R.id.menu_featured_category_iv, "field 'mFeaturedIcon'", ImageView.class);
    // The container, shadow and divider are looked up as plain Views with no type check, while the
    // icons and the name are cast to ImageView or TextView and fail if the view has another type.
    target.mContainer = Utils.findRequiredView(source, R.id.item_category_container, "field 'mContainer'");
    target.mShadow = Utils.findRequiredView(source, R.id.shadow, "field 'mShadow'");
    // The inflated layout must contain a view with this id.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mArrowIcon = Utils.findRequiredViewAsType(source, R.id.menu_dropdown_category_iv, "field 'mArrowIcon'", ImageView.class);
    target.mCategoryName = Utils.findRequiredViewAsType(source, R.id.menu_category_name_tv, "field 'mCategoryName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryViewHolder target = this.target;
    // Clearing target before the fields means a second unbind call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the row's views be released even if the holder object lives on.
    target.mFeaturedIcon = null;
    target.mContainer = null;
    target.mShadow = null;
    target.mDivider = null;
    target.mArrowIcon = null;
    target.mCategoryName = null;
  }
}
