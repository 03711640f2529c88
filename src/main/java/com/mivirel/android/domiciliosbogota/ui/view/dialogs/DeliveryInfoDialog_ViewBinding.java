package com.mivirel.android.domiciliosbogota.ui.view.dialogs;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

/**
 * Binds the info dialog's views. The close_dialog view is both the mCloseOption label and the
 * trigger for onCloseDialog.
 */
public class DeliveryInfoDialog_ViewBinding implements Unbinder {
  private DeliveryInfoDialog target;

  private View closeDialogView;

  @UiThread
  public DeliveryInfoDialog_ViewBinding(final DeliveryInfoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.a(source, R.id.close_dialog, "field 'mCloseOption' and method 'onCloseDialog'");
    target.mCloseOption = Utils.c(view, R.id.close_dialog, "field 'mCloseOption'", TextView.class);
    closeDialogView = view;
    // The listener is debounced, so rapid repeated taps do not each run onCloseDialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onCloseDialog();
      }
    });
    target.mDialogImg = Utils.b(source, R.id.dialog_img, "field 'mDialogImg'", ImageView.class);
    target.mDialogTitle = Utils.b(source, R.id.dialog_title, "field 'mDialogTitle'", TextView.class);
    target.mDialogMessage = Utils.b(source, R.id.dialog_message, "field 'mDialogMessage'", TextView.class);
  }
}
