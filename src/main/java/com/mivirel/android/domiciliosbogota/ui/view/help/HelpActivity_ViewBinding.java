/*
 * Binds HelpActivity's five views from the inflated layout by id, after the base DeliveryActivity
 * binding has bound the shared views.
 */
package com.mivirel.android.domiciliosbogota.ui.view.help;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;

public class HelpActivity_ViewBinding extends DeliveryActivity_ViewBinding {
  private HelpActivity target;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    // super binds the inherited views first. The target reference is then stored in this class's
    // own field.
    super(target, source);
    this.target = target;

    // All five lookups are required: a missing id throws an exception naming the field. The typed
    // lookups also fail if the view is not a TextView or RecyclerView.
    target.mLastDeliveryContainer = Utils.findRequiredView(source, R.id.last_delivery_container, "field 'mLastDeliveryContainer'");
    target.mLastDeliveryTitle = Utils.findRequiredViewAsType(source, R.id.last_delivery_title, "field 'mLastDeliveryTitle'", TextView.class);
    target.mRecyclerLastDeliveries = Utils.findRequiredViewAsType(source, R.id.recycler_last_delivery, "field 'mRecyclerLastDeliveries'", RecyclerView.class);
    target.mRecyclerHelp = Utils.findRequiredViewAsType(source, R.id.recycler_help, "field 'mRecyclerHelp'", RecyclerView.class);
    target.mAppNameTv = Utils.findRequiredViewAsType(source, R.id.app_name_tv, "field 'mAppNameTv'", TextView.class);
  }
}
