/*
 * Binds the profile dashboard's views after the DeliveryActivity base binding runs. Each field is
 * looked up by its resource id in the source view, and the lookup throws if the view is missing
 * or, for the typed lookups, has another type. Together these cover the same fields that
 * ProfileDashBoardActivity marks with BindView.
 */
package com.mivirel.android.domiciliosbogota.ui.view.profile;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;
import com.github.siyamed.shapeimageview.CircularImageView;

public class ProfileDashBoardActivity_ViewBinding extends DeliveryActivity_ViewBinding {
    private ProfileDashBoardActivity target;

    @UiThread
    public ProfileDashBoardActivity_ViewBinding(ProfileDashBoardActivity target, View source) {
        super(target, source);
        // The target is kept in a field so it stays available after construction.
        this.target = target;
        // mHeaderContainer needs only a View, so the untyped lookup is used; the other fields are
        // checked against their declared classes.
        target.mHeaderContainer = Utils.findRequiredView(source, R.id.container_header, "field 'mHeaderContainer'");
        target.mActivityTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mActivityTitle'", TextView.class);
        target.mProfileOrdersNumberTv = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mProfileOrdersNumberTv'", TextView.class);
        target.mProfileNameTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'mProfileNameTv'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mImgProfile = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mImgProfile'", CircularImageView.class);
        target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_layout, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
        // mAppbar must be bound here because onCreate adds the offset listener to it right after
        // ButterKnife.bind.
        target.mAppbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppbar'", AppBarLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_profile, "field 'mRecyclerView'", RecyclerView.class);
    }
}
