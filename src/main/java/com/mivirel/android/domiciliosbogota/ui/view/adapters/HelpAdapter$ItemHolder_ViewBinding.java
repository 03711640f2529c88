/*
 * Attaches a help row holder to the image, text and card views of its inflated row and later
 * detaches them; the constructor fills the holder's fields by id and unbind nulls them, once per
 * binding.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class HelpAdapter$ItemHolder_ViewBinding implements Unbinder {
  private HelpAdapter.ItemHolder target;

  @UiThread
  public HelpAdapter$ItemHolder_ViewBinding(HelpAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name goes into that error message.
    target.img = Utils.findRequiredViewAsType(source, R.id.profile_dashboard_img, "field 'img'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.profile_dashboard_text, "field 'text'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.text = null;
    target.container = null;
  }
}
