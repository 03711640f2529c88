/*
 * Wires an ItemHolder's two view fields to views found by id in a row and clears them again on
 * unbind. The constructor does the binding. unbind may run only once; a second call throws
 * IllegalStateException.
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

public class CreditCardsAdapter$ItemHolder_ViewBinding implements Unbinder {
  private CreditCardsAdapter.ItemHolder target;

  @UiThread
  public CreditCardsAdapter$ItemHolder_ViewBinding(CreditCardsAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field name appears in that error message.
    target.numberText = Utils.findRequiredViewAsType(source, R.id.credit_card_number, "field 'numberText'", TextView.class);
    target.popUpMenu = Utils.findRequiredViewAsType(source, R.id.popup_menu_img, "field 'popUpMenu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardsAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a repeated unbind be detected.
    this.target = null;

    target.numberText = null;
    target.popUpMenu = null;
  }
}
