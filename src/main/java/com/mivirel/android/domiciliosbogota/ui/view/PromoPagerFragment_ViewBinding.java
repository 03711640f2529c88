/*
 * Connects PromoPagerFragment to its inflated layout. The constructor looks up the banner image
 * and container by id, stores them in the fragment's fields and routes clicks on the image to
 * onPromoClicked. unbind reverses this by clearing the fields and the listener, and can succeed
 * only once.
 */
package com.mivirel.android.domiciliosbogota.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class PromoPagerFragment_ViewBinding implements Unbinder {
  private PromoPagerFragment target;

  private View promoBannerView;

  @UiThread
  public PromoPagerFragment_ViewBinding(final PromoPagerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.promo_banner_iv, "field 'mPromoBannerIv' and method 'onPromoClicked'");
    target.mPromoBannerIv = Utils.castView(view, R.id.promo_banner_iv, "field 'mPromoBannerIv'", ImageView.class);
    // Kept so unbind can remove the listener from this same view.
    promoBannerView = view;
    // A debounced listener, so rapid repeated taps do not each call onPromoClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPromoClicked();
      }
    });
    target.mPromoBannerContainer = Utils.findRequiredViewAsType(source, R.id.promo_banner_container, "field 'mPromoBannerContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoPagerFragment target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPromoBannerIv = null;
    target.mPromoBannerContainer = null;

    promoBannerView.setOnClickListener(null);
    promoBannerView = null;
  }
}
