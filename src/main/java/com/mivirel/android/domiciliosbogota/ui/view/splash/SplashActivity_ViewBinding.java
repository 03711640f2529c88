/*
 * Connects SplashActivity's seven @BindView fields to views in the inflated layout when
 * ButterKnife.bind runs in onCreate. The constructor first lets the DeliveryActivity binding
 * handle inherited views, then finds each view by id inside source and stores it on the target.
 * The quoted field names appear in the error raised when a required view is absent or has the
 * wrong type.
 */
package com.mivirel.android.domiciliosbogota.ui.view.splash;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;

public class SplashActivity_ViewBinding extends DeliveryActivity_ViewBinding {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.splash_animation_view, "field 'mAnimationView'", LottieAnimationView.class);
    target.mLogoView = Utils.findRequiredViewAsType(source, R.id.splash_img_logo, "field 'mLogoView'", ImageView.class);
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.splash_background, "field 'mBackground'", ImageView.class);
    // containerNewBrand is declared as a plain View, so only its presence is checked, not its
    // type.
    target.containerNewBrand = Utils.findRequiredView(source, R.id.container_new_brand, "field 'containerNewBrand'");
    target.mVersionText = Utils.findRequiredViewAsType(source, R.id.text_splash_version, "field 'mVersionText'", TextView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.splash_logging_in, "field 'mTextView'", TextView.class);
    target.mBrandingBackground = Utils.findRequiredViewAsType(source, R.id.splash_branding_background, "field 'mBrandingBackground'", ImageView.class);
  }
}
