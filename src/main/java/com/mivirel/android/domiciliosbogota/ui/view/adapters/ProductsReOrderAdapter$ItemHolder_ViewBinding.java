/*
 * Looks up the four text views of a re-order product row and stores them in a
 * ProductsReOrderAdapter.ItemHolder. unbind clears them, and calling unbind twice throws because
 * the target is already null.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class ProductsReOrderAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind.
   */
  private ProductsReOrderAdapter.ItemHolder target;

  @UiThread
  public ProductsReOrderAdapter$ItemHolder_ViewBinding(ProductsReOrderAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field in the message, if the row layout lacks this ID or it is not a
    // TextView.
    target.productQuantityTv = Utils.findRequiredViewAsType(source, R.id.product_quantity_tv, "field 'productQuantityTv'", TextView.class);
    target.productExtrasTv = Utils.findRequiredViewAsType(source, R.id.product_extras_tv, "field 'productExtrasTv'", TextView.class);
    target.productPriceTv = Utils.findRequiredViewAsType(source, R.id.product_price_tv, "field 'productPriceTv'", TextView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductsReOrderAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later unbind trips the check above.
    this.target = null;

    target.productQuantityTv = null;
    target.productExtrasTv = null;
    target.productPriceTv = null;
    target.productNameTv = null;
  }
}
