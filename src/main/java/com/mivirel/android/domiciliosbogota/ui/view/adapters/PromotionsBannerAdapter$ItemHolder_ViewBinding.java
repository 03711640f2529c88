/*
 * Fills the mPromoImg field of a PromotionsBannerAdapter.ItemHolder from the view with id
 * promo_banner_img, and clears it again on unbind.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class PromotionsBannerAdapter$ItemHolder_ViewBinding implements Unbinder {
    private PromotionsBannerAdapter.ItemHolder target;

    @UiThread
    public PromotionsBannerAdapter$ItemHolder_ViewBinding(PromotionsBannerAdapter.ItemHolder target, View source) {
        this.target = target;

        // Throws if the source view has no promo_banner_img or that view is not an ImageView.
        target.mPromoImg = Utils.findRequiredViewAsType(source, R.id.promo_banner_img, "field 'mPromoImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PromotionsBannerAdapter.ItemHolder target = this.target;
        // Unbinding twice is an error, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPromoImg = null;
    }
}
