/*
 * Looks up the extras list, its container and the loading spinner in the source view and assigns
 * them to an ExtrasActivity, after the DeliveryActivity binding has bound the inherited views.
 * Each lookup throws an error naming the field if the id is missing, or if the view for a typed
 * field has the wrong type.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.extras;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;

public class ExtrasActivity_ViewBinding extends DeliveryActivity_ViewBinding {
    private ExtrasActivity target;

    @UiThread
    public ExtrasActivity_ViewBinding(ExtrasActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.extras_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoadingView'", ProgressBar.class);
    }
}
