/*
 * Shows a single banner image in the main list, keeping MainListItemViewHolder's behaviour and
 * adding only the image load.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewholders;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.utils.ImageUtils;
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.mainlist.BannerRowViewModel;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class BannerViewHolder extends MainListItemViewHolder {

    @BindView(R.id.banner_iv)
    ImageView mBannerIv;

    public BannerViewHolder(View view, FlexibleAdapter adapter) {
        super(view, adapter);
        // ButterKnife fills mBannerIv here, after the superclass constructor, so the field is set
        // before bind can be called.
        ButterKnife.bind(this, view);
    }

    public void bind(BannerRowViewModel bannerViewModel) {
        loadBanner(bannerViewModel);
    }

    private void loadBanner(BannerRowViewModel bannerRowViewModel) {
        // Passes the view, the view model's banner id, the premium_banner drawable and a null
        // final argument to ImageUtils.loadImage, which decides how each one is used.
        ImageUtils.loadImage(
                mBannerIv,
                bannerRowViewModel.getBannerId(),
                R.drawable.premium_banner,
                null);
    }
}
