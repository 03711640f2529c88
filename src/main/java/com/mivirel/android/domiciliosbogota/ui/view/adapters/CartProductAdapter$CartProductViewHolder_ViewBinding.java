/*
 * Binds the seven views of a cart product row to the fields of
 * CartProductAdapter.CartProductViewHolder by resource id, and clears them again in unbind. The
 * constructor runs when the view holder calls ButterKnife.bind. Every lookup is required, so a
 * layout missing any of these ids fails at bind time instead of at first use.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class CartProductAdapter$CartProductViewHolder_ViewBinding implements Unbinder {
  private CartProductAdapter.CartProductViewHolder target;

  @UiThread
  public CartProductAdapter$CartProductViewHolder_ViewBinding(CartProductAdapter.CartProductViewHolder target,
      View source) {
    this.target = target;

    // The plus and minus controls are stored as plain View, so no cast is needed. The other views
    // are cast to their declared field types, and a mismatch fails here with the field name in the
    // message.
    target.mMinusBtn = Utils.findRequiredView(source, R.id.product_minus_quantity_view, "field 'mMinusBtn'");
    target.mExtrasContainer = Utils.findRequiredViewAsType(source, R.id.product_extras_container, "field 'mExtrasContainer'", ViewGroup.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.cart_product_price, "field 'mPriceTv'", TextView.class);
    target.mPlusBtn = Utils.findRequiredView(source, R.id.product_plus_quantity_view, "field 'mPlusBtn'");
    target.mProductQuantityTv = Utils.findRequiredViewAsType(source, R.id.cart_product_quantity_tv, "field 'mProductQuantityTv'", TextView.class);
    target.mPopUpMenu = Utils.findRequiredViewAsType(source, R.id.popup_menu_img, "field 'mPopUpMenu'", ImageView.class);
    target.mProductNameTv = Utils.findRequiredViewAsType(source, R.id.cart_product_name, "field 'mProductNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartProductAdapter.CartProductViewHolder target = this.target;
    // target is nulled just below, so a repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.mMinusBtn = null;
    target.mExtrasContainer = null;
    target.mPriceTv = null;
    target.mPlusBtn = null;
    target.mProductQuantityTv = null;
    target.mPopUpMenu = null;
    target.mProductNameTv = null;
  }
}
