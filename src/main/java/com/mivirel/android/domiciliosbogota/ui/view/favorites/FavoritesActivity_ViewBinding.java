/*
 * Binds FavoritesActivity's list, empty-state and loading views from an inflated layout. The base
 * DeliveryActivity binding runs first.
 */
package com.mivirel.android.domiciliosbogota.ui.view.favorites;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;

public final class FavoritesActivity_ViewBinding extends DeliveryActivity_ViewBinding {
  private FavoritesActivity target;

  @UiThread
  public FavoritesActivity_ViewBinding(FavoritesActivity target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids fails right away with an
    // exception naming the field. The recycler lookup also checks the view's type.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_favorites, "field 'mRecycler'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_list, "field 'emptyView'");
    target.mLoadingProgress = Utils.findRequiredView(source, R.id.loading_progress, "field 'mLoadingProgress'");
  }
}
