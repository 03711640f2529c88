/*
 * Looks up the four views of an upselling item holder by id when constructed and stores them in
 * the holder's fields, and unbind sets those fields back to null. unbind drops its own target
 * reference first, so the holder can be released only once.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class UpsellingAdapter$ItemHolder_ViewBinding implements Unbinder {
  private UpsellingAdapter.ItemHolder target;

  @UiThread
  public UpsellingAdapter$ItemHolder_ViewBinding(UpsellingAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the source view, and the quoted field
    // text names the field in that error.
    target.productImg = Utils.findRequiredViewAsType(source, R.id.product_iv, "field 'productImg'", ImageView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    target.productAddBtn = Utils.findRequiredViewAsType(source, R.id.btn_add_upselling, "field 'productAddBtn'", Button.class);
    target.productDescriptionTv = Utils.findRequiredViewAsType(source, R.id.product_description_tv, "field 'productDescriptionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpsellingAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields is what makes a second unbind call hit the
    // exception above.
    this.target = null;

    target.productImg = null;
    target.productNameTv = null;
    target.productAddBtn = null;
    target.productDescriptionTv = null;
  }
}
