/*
 * Uses ButterKnife to bind the fragment's two ViewGroup fields to views looked up by id in the
 * inflated layout, and sets them back to null on unbind.
 */
package com.mivirel.android.domiciliosbogota.ui.view.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class RequestAddressFragment_ViewBinding implements Unbinder {
    private RequestAddressFragment target;

    @UiThread
    public RequestAddressFragment_ViewBinding(RequestAddressFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view is not a ViewGroup, and
        // the field description is used in that error.
        target.mAddressMainContainer = Utils.findRequiredViewAsType(source, R.id.address_main_container, "field 'mAddressMainContainer'", ViewGroup.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_inside_container, "field 'mLoadingView'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RequestAddressFragment target = this.target;
        // unbind works once; a second call throws because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAddressMainContainer = null;
        target.mLoadingView = null;
    }
}
