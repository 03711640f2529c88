package com.mivirel.android.domiciliosbogota.ui.view.viewholders;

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

    target.mFeaturedIcon = Utils.b(source, R.id.menu_featured_category_iv, "field 'mFeaturedIcon'", ImageView.class);
    target.mContainer = Utils.a(source, R.id.item_category_container, "field 'mContainer'");
    target.mShadow = Utils.a(source, R.id.shadow, "field 'mShadow'");
    // This id comes from com.helpshift.R, matching the annotation, so the inflated layout must
    // contain a view with that id.
    target.mDivider = Utils.a(source, com.helpshift.R.id.divider, "field 'mDivider'");
    target.mArrowIcon = Utils.b(source, R.id.menu_dropdown_category_iv, "field 'mArrowIcon'", ImageView.class);
    target.mCategoryName = Utils.b(source, R.id.menu_category_name_tv, "field 'mCategoryName'", TextView.class);
  }
}
