/*
 * Connects a PostCheckoutActivity to the views of an inflated layout by writing each required view
 * into a field of the activity. The constructor calls the DeliveryActivity_ViewBinding constructor
 * first, so base-class views are bound before this class adds its own. It then looks up every
 * post-checkout view under source by resource id. The first id missing from the hierarchy throws,
 * which leaves the later fields unset. The target reference is kept on the binding after
 * construction.
 */
package com.mivirel.android.domiciliosbogota.ui.view.post_checkout;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;
import com.github.siyamed.shapeimageview.CircularImageView;

public class PostCheckoutActivity_ViewBinding extends DeliveryActivity_ViewBinding {
  private PostCheckoutActivity target;

  /**
   * Must run on the main thread, as the annotation declares, because it reads the view hierarchy.
   * Source is the root searched for every id.
   */
  @UiThread
  public PostCheckoutActivity_ViewBinding(PostCheckoutActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException, naming the field from the
    // quoted description, if the id is absent. It also fails if the found view is not of the
    // requested class, so a layout change that swaps a TextView for another widget breaks here at
    // bind time.
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'mLocationTv'", TextView.class);
    target.mDeliveryTimeTv = Utils.findRequiredViewAsType(source, R.id.delivery_time_tv, "field 'mDeliveryTimeTv'", TextView.class);
    // Field and id names don't always match. mSupportKind reads kind_tv, and below it
    // mLogisticView, mToolbarImageView, mCollapsingToolbarLayout and mAppBarLayout use
    // logistic_status, backdrop_img, address_list_collapsing_toolbar and address_book_appbar.
    // Renaming a layout id therefore means updating the lookup, not the field.
    target.mSupportKind = Utils.findRequiredViewAsType(source, R.id.kind_tv, "field 'mSupportKind'", TextView.class);
    target.mOrderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'mOrderNumberTv'", TextView.class);
    target.mLogisticSubtitle2 = Utils.findRequiredViewAsType(source, R.id.logistic_subtitle_2, "field 'mLogisticSubtitle2'", TextView.class);
    target.mReasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'mReasonTv'", TextView.class);
    target.mLogisticSubtitle1 = Utils.findRequiredViewAsType(source, R.id.logistic_subtitle_1, "field 'mLogisticSubtitle1'", TextView.class);
    target.mEstablishmentTv = Utils.findRequiredViewAsType(source, R.id.establishment_tv, "field 'mEstablishmentTv'", TextView.class);
    // Plain findRequiredView accepts any View subclass, so the three logistic lines and the plain
    // containers only need their ids to exist, not a particular widget type.
    target.mLogisticLine3 = Utils.findRequiredView(source, R.id.logistic_line_3, "field 'mLogisticLine3'");
    target.coordinatorContainer = Utils.findRequiredView(source, R.id.coordinator_container, "field 'coordinatorContainer'");
    target.mLogisticView = Utils.findRequiredViewAsType(source, R.id.logistic_status, "field 'mLogisticView'", ConstraintLayout.class);
    target.mPaymentMethodTv = Utils.findRequiredViewAsType(source, R.id.payment_method_tv, "field 'mPaymentMethodTv'", TextView.class);
    target.pictureImg = Utils.findRequiredViewAsType(source, R.id.picture_img, "field 'pictureImg'", CircularImageView.class);
    target.mToolbarImageView = Utils.findRequiredViewAsType(source, R.id.backdrop_img, "field 'mToolbarImageView'", ImageView.class);
    target.headerContainer = Utils.findRequiredView(source, R.id.layout_data_header_container, "field 'headerContainer'");
    // The logistic section needs four balls, four titles, three lines and two subtitles in the
    // layout. These lookups are interleaved rather than grouped, so check the whole list when
    // adding or removing a step.
    target.mLogisticBall3 = Utils.findRequiredViewAsType(source, R.id.logistic_ball_3, "field 'mLogisticBall3'", TextView.class);
    target.mLogisticTitle2 = Utils.findRequiredViewAsType(source, R.id.logistic_title_2, "field 'mLogisticTitle2'", TextView.class);
    target.mLogisticTitle3 = Utils.findRequiredViewAsType(source, R.id.logistic_title_3, "field 'mLogisticTitle3'", TextView.class);
    target.mLogisticLine1 = Utils.findRequiredView(source, R.id.logistic_line_1, "field 'mLogisticLine1'");
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mHeaderView = Utils.findRequiredView(source, R.id.header_post_checkout, "field 'mHeaderView'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.post_checkout_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mContactBtn = Utils.findRequiredViewAsType(source, R.id.contact_btn, "field 'mContactBtn'", Button.class);
    target.containerSupport = Utils.findRequiredView(source, R.id.container_support, "field 'containerSupport'");
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mLogisticLine2 = Utils.findRequiredView(source, R.id.logistic_line_2, "field 'mLogisticLine2'");
    target.mLogisticBall4 = Utils.findRequiredViewAsType(source, R.id.logistic_ball_4, "field 'mLogisticBall4'", TextView.class);
    target.mSubtitleTv = Utils.findRequiredViewAsType(source, R.id.subtitle_tv, "field 'mSubtitleTv'", TextView.class);
    target.mLogisticBall1 = Utils.findRequiredViewAsType(source, R.id.logistic_ball_1, "field 'mLogisticBall1'", TextView.class);
    target.mLogisticTitle1 = Utils.findRequiredViewAsType(source, R.id.logistic_title_1, "field 'mLogisticTitle1'", TextView.class);
    target.mLogisticTitle4 = Utils.findRequiredViewAsType(source, R.id.logistic_title_4, "field 'mLogisticTitle4'", TextView.class);
    target.mSeeVoucherBtn = Utils.findRequiredViewAsType(source, R.id.see_voucher_btn, "field 'mSeeVoucherBtn'", Button.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.address_list_collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mLogisticBall2 = Utils.findRequiredViewAsType(source, R.id.logistic_ball_2, "field 'mLogisticBall2'", TextView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.address_book_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
  }
}
