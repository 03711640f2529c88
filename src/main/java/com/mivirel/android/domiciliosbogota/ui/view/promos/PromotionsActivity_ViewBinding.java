/*
 * Binds PromotionsActivity's view fields for ButterKnife. The base-class binding runs first, then
 * each field is looked up by id in the source view. A lookup fails with an exception naming the
 * field if the view is missing or has the wrong type, so the layout must contain all six ids.
 */
package com.mivirel.android.domiciliosbogota.ui.view.promos;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;

public class PromotionsActivity_ViewBinding extends DeliveryActivity_ViewBinding {
  private PromotionsActivity target;

  @UiThread
  public PromotionsActivity_ViewBinding(PromotionsActivity target, View source) {
    super(target, source);

    // Kept so the binding knows its activity; this class adds no unbind of its own.
    this.target = target;

    target.containerList = Utils.findRequiredView(source, R.id.container_list, "field 'containerList'");
    target.emptyList = Utils.findRequiredView(source, R.id.empty_list, "field 'emptyList'");
    // The typed lookups also check the view's class and fail on a mismatch, while the untyped ones
    // accept any View.
    target.mOrderingAtTv = Utils.findRequiredViewAsType(source, R.id.promo_ordering_at, "field 'mOrderingAtTv'", TextView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.promo_pgr, "field 'mLoadingView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.promo_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbarPromo = Utils.findRequiredViewAsType(source, R.id.toolbar_promo, "field 'mToolbarPromo'", Toolbar.class);
  }
}
