package com.mivirel.android.domiciliosbogota.ui.view.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class BannerViewHolder_ViewBinding implements Unbinder {
  private BannerViewHolder target;

  @UiThread
  public BannerViewHolder_ViewBinding(BannerViewHolder target, View source) {
    this.target = target;

    // The id and the ImageView type must match the @BindView declaration on
    // BannerViewHolder.mBannerIv.
    target.mBannerIv = Utils.b(source, R.id.banner_iv, "field 'mBannerIv'", ImageView.class);
  }
}
