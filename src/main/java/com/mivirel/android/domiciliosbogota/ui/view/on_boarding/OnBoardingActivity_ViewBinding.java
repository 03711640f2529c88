package com.mivirel.android.domiciliosbogota.ui.view.on_boarding;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;

/**
 * ButterKnife binding for OnBoardingActivity that runs the base DeliveryActivity binding, then
 * fills the activity's five view fields from the source view with type-checked lookups. Unlike the
 * reset-password binding, it wires no listeners; the activity registers its own page and click
 * listeners in onCreate.
 */
public class OnBoardingActivity_ViewBinding extends DeliveryActivity_ViewBinding {

    private OnBoardingActivity target;

    @UiThread
    public OnBoardingActivity_ViewBinding(OnBoardingActivity target, View source) {
        super(target, source);
        // The activity reference is kept in a field, although this class attaches no listeners
        // that would use it.
        this.target = target;

        // Each lookup requires the id to exist and to have the given type, otherwise it throws;
        // the quoted field name appears in that error.
        target.mImg = Utils.findRequiredViewAsType(source, R.id.background_parallax_img, "field 'mImg'", ImageView.class);
        target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.parallax_scroll, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mBtnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'mBtnStart'", Button.class);

    }
}
