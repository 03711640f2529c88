/*
 * Binds ExtrasAdapter.HeaderHolder's logo image and its title and subtitle text views from the
 * header item view, and clears them again on unbind.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class ExtrasAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private ExtrasAdapter.HeaderHolder target;

  @UiThread
  public ExtrasAdapter$HeaderHolder_ViewBinding(ExtrasAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of a different type throws here, with the quoted field name in the
    // message.
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.product_logo_img, "field 'logoImg'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.subtitleTv = Utils.findRequiredViewAsType(source, R.id.subtitle_tv, "field 'subtitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtrasAdapter.HeaderHolder target = this.target;
    // target doubles as the bound flag: once unbind has set it to null, a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoImg = null;
    target.titleTv = null;
    target.subtitleTv = null;
  }
}
