/*
 * Binds the update dialog's message, image and title views to its fields and routes the update and
 * close buttons to onUpdateDialog and onCloseDialog; unbind undoes this and may run only once.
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

public class DeliveryUpdateDialog_ViewBinding implements Unbinder {
  private DeliveryUpdateDialog target;

  /**
   * The two buttons are not stored as fields on the dialog, so these references are the only
   * handles unbind has for removing their listeners.
   */
  private View updateDialogView;

  private View closeDialogView;

  @UiThread
  public DeliveryUpdateDialog_ViewBinding(final DeliveryUpdateDialog target, View source) {
    this.target = target;

    View view;
    target.mDialogMessage = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'mDialogMessage'", TextView.class);
    target.mDialogImg = Utils.findRequiredViewAsType(source, R.id.dialog_img, "field 'mDialogImg'", ImageView.class);
    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_dialog, "method 'onUpdateDialog'");
    updateDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateDialog();
      }
    });
    // The close listener is attached even for a critical update. onCreateView hides the button
    // only after this binding runs, so for that type clicks are blocked by visibility, not by a
    // missing listener.
    view = Utils.findRequiredView(source, R.id.close_dialog, "method 'onCloseDialog'");
    closeDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryUpdateDialog target = this.target;
    // A second unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogMessage = null;
    target.mDialogImg = null;
    target.mDialogTitle = null;

    // Detaching both listeners ensures the button views no longer reference the dialog.
    updateDialogView.setOnClickListener(null);
    updateDialogView = null;
    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
  }
}
