/*
 * Binds the info dialog's close button, image, title and message views to its fields and wires the
 * close button to onCloseDialog; unbind clears those fields and the listener and may run only
 * once.
 */
package com.mivirel.android.domiciliosbogota.ui.view.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class DeliveryInfoDialog_ViewBinding implements Unbinder {
  private DeliveryInfoDialog target;

  /**
   * Kept only so unbind can remove the click listener installed below.
   */
  private View closeDialogView;

  @UiThread
  public DeliveryInfoDialog_ViewBinding(final DeliveryInfoDialog target, View source) {
    this.target = target;

    View view;
    // The close view serves both as the mCloseOption field and as the click target, so a layout
    // without R.id.close_dialog, or with a non-TextView there, fails here with an
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.close_dialog, "field 'mCloseOption' and method 'onCloseDialog'");
    target.mCloseOption = Utils.castView(view, R.id.close_dialog, "field 'mCloseOption'", TextView.class);
    closeDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseDialog();
      }
    });
    target.mDialogImg = Utils.findRequiredViewAsType(source, R.id.dialog_img, "field 'mDialogImg'", ImageView.class);
    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", TextView.class);
    target.mDialogMessage = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'mDialogMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryInfoDialog target = this.target;
    // Nulling target first makes any second unbind call throw instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseOption = null;
    target.mDialogImg = null;
    target.mDialogTitle = null;
    target.mDialogMessage = null;

    // Detaching the listener ensures the close view no longer references the dialog.
    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
  }
}
