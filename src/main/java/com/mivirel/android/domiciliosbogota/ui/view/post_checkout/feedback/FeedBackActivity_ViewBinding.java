/*
 * Binds the feedback screen's views. After the DeliveryActivity base binding runs, it looks up
 * R.id.feedback_rv in the source view and stores it as a RecyclerView in mRecyclerView; it throws
 * if that view is missing or has another type.
 */
package com.mivirel.android.domiciliosbogota.ui.view.post_checkout.feedback;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;

public class FeedBackActivity_ViewBinding extends DeliveryActivity_ViewBinding {
    private FeedBackActivity target;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
        super(target, source);
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.feedback_rv, "field 'mRecyclerView'", RecyclerView.class);
    }
}
