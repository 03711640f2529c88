/*
 * Finds the four views that MenuCategoriesFragment binds and assigns them to its fields; unbind
 * nulls the same fields. Missing or mistyped ids throw during construction. A second unbind
 * throws, because target is cleared on the first.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.main.categories;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class MenuCategoriesFragment_ViewBinding implements Unbinder {
  private MenuCategoriesFragment target;

  @UiThread
  public MenuCategoriesFragment_ViewBinding(MenuCategoriesFragment target, View source) {
    this.target = target;

    target.mCategoriesRv = Utils.findRequiredViewAsType(source, R.id.categories_rv, "field 'mCategoriesRv'", RecyclerView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoadingView'", ProgressBar.class);
    // Bound as a plain View, so the container can be any view type in the layout.
    target.mViewContainerSearch = Utils.findRequiredView(source, R.id.container_search, "field 'mViewContainerSearch'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuCategoriesFragment target = this.target;
    // Clearing target before nulling the fields is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategoriesRv = null;
    target.mSearchEt = null;
    target.mLoadingView = null;
    target.mViewContainerSearch = null;
  }
}
