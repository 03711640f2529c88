/*
 * Binds the two @BindView fields of NoGpsActivity to views found by id under the given root, after
 * the base binding has filled the base activity's fields. Both lookups are required and throw when
 * the id is missing, or, for the pager, when the view is not a LockableViewPager.
 */
package com.mivirel.android.domiciliosbogota.ui.view.location;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.custom.view_pager.LockableViewPager;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;

public class NoGpsActivity_ViewBinding extends DeliveryActivity_ViewBinding {
    private NoGpsActivity target;

    @UiThread
    public NoGpsActivity_ViewBinding(NoGpsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.address_view_pager, "field 'mViewPager'", LockableViewPager.class);
        target.mLoadingViewListAddress = Utils.findRequiredView(source, R.id.loading_list_address_include, "field 'mLoadingViewListAddress'");
    }
}
