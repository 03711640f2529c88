/*
 * Looks up OrderRecordActivity's three bound views in the inflated layout and stores them on the
 * activity, after the base binding has handled DeliveryActivity's own views.
 */
package com.mivirel.android.domiciliosbogota.ui.view.re_order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;
import com.mivirel.android.adomicilioya.R;

public class OrderRecordActivity_ViewBinding extends DeliveryActivity_ViewBinding {
    private OrderRecordActivity target;

    @UiThread
    public OrderRecordActivity_ViewBinding(OrderRecordActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredView raises an error naming the field when an id is absent, so
        // activity_order_record must contain all three ids.
        target.mContainerView = Utils.findRequiredView(source, R.id.container, "field 'mContainerView'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source,
                com.mivirel.android.adomicilioya.R.id.recycler_order_record, "field 'mRecyclerView'",
                RecyclerView.class);
        target.mProgressBar = Utils.findRequiredView(source,
                com.mivirel.android.adomicilioya.R.id.progress_bar, "field 'mProgressBar'");
    }
}
