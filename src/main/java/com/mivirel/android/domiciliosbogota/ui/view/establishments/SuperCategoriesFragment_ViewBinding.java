/*
 * Looks up the fragment's tab layout, pager, toolbar, app bar and toolbar content by id, assigns
 * them to its fields, and sends clicks on the toolbar content to onClickToolbarContent. unbind
 * reverses this, so the fragment's view fields are null again once the bindings are cleared.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class SuperCategoriesFragment_ViewBinding implements Unbinder {
  private SuperCategoriesFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View toolbarContentView;

  @UiThread
  public SuperCategoriesFragment_ViewBinding(final SuperCategoriesFragment target, View source) {
    this.target = target;

    View view;
    target.mSuperCategoriesTabs = Utils.findRequiredViewAsType(source, R.id.super_categories_tabs, "field 'mSuperCategoriesTabs'", TabLayout.class);
    target.mSuperCategoriesPager = Utils.findRequiredViewAsType(source, R.id.super_categories_pager, "field 'mSuperCategoriesPager'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.super_categories_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.super_categ_appbar, "field 'mAppbar'", AppBarLayout.class);
    // One lookup serves both the field and the click binding; it throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.toolbar_content, "field 'mToolbarContent' and method 'onClickToolbarContent'");
    target.mToolbarContent = view;
    toolbarContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickToolbarContent();
      }
    });
  }

  @Override
  public void unbind() {
    SuperCategoriesFragment target = this.target;
    // A second unbind throws instead of running twice; target is cleared first so that this check
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSuperCategoriesTabs = null;
    target.mSuperCategoriesPager = null;
    target.mToolbar = null;
    target.mAppbar = null;
    target.mToolbarContent = null;

    // Removing the listener drops its reference to the fragment, which the anonymous listener
    // captured.
    toolbarContentView.setOnClickListener(null);
    toolbarContentView = null;
  }
}
