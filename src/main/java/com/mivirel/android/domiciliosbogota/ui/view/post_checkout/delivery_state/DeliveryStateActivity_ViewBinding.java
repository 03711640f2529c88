/*
 * Binds DeliveryStateActivity's five view fields to the views with matching ids inside the source
 * view, after the base-class binding has filled its own fields. Each lookup is required: a missing
 * id or a wrong view type fails with an error that includes the quoted text, for example field
 * 'mRecycler'.
 */
package com.mivirel.android.domiciliosbogota.ui.view.post_checkout.delivery_state;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;

public class DeliveryStateActivity_ViewBinding extends DeliveryActivity_ViewBinding {
  private DeliveryStateActivity target;

  @UiThread
  public DeliveryStateActivity_ViewBinding(DeliveryStateActivity target, View source) {
    super(target, source);

    this.target = target;

    // The activity's bound fields are package-private, not private, so this class can assign them
    // directly.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_delivery_state, "field 'mRecycler'", RecyclerView.class);
    target.mContainerView = Utils.findRequiredView(source, R.id.container, "field 'mContainerView'");
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_ly, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.delivery_state_prg, "field 'mProgressBar'", ProgressBar.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_delivery_state, "field 'mToolbar'", Toolbar.class);
  }
}
