/*
 * Binds CreditsActivity's five @BindView fields by looking each id up in the given root view. The
 * DeliveryActivity_ViewBinding superclass constructor does its own binding first.
 */
package com.mivirel.android.domiciliosbogota.ui.view.credits;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.custom.view_pager.LockableViewPager;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;

public class CreditsActivity_ViewBinding extends DeliveryActivity_ViewBinding {
    private CreditsActivity activity;

    @UiThread
    public CreditsActivity_ViewBinding(CreditsActivity activity, View source) {
        // The superclass binding runs first, so base-class views are set before these five.
        super(activity, source);

        this.activity = activity;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the requested class. The quoted field name appears in that error.
        activity.mToolbarCredits = Utils.findRequiredViewAsType(source, R.id.toolbar_credits, "field 'mToolbarCredits'", Toolbar.class);
        activity.mTextTotalCredits = Utils.findRequiredViewAsType(source, R.id.text_credits_amount, "field 'mTextTotalCredits'", TextView.class);
        activity.mTextNoMovements = Utils.findRequiredViewAsType(source, R.id.text_no_movements, "field 'mTextNoMovements'", TextView.class);
        activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.credits_view_pager, "field 'mViewPager'", LockableViewPager.class);
        activity.mTabs = Utils.findRequiredViewAsType(source, R.id.tab_container, "field 'mTabs'", TabLayout.class);
    }
}
