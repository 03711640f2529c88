/*
 * Binds the coverage dialog's image, title, message and two option views to its fields, and routes
 * clicks on the two options to onClickOption1 and onClickOption2; unbind reverses all of it and
 * may run only once.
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

public class DeliveryInfoCoverageDialog_ViewBinding implements Unbinder {
  private DeliveryInfoCoverageDialog target;

  /**
   * The raw option views are kept so unbind can detach their click listeners after clearing the
   * target's fields.
   */
  private View option1View;

  private View option2View;

  @UiThread
  public DeliveryInfoCoverageDialog_ViewBinding(final DeliveryInfoCoverageDialog target, View source) {
    this.target = target;

    View view;
    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", TextView.class);
    // Each option view is looked up once and used both for the field and for the click listener;
    // castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.option1, "field 'option1Txt' and method 'onClickOption1'");
    target.option1Txt = Utils.castView(view, R.id.option1, "field 'option1Txt'", TextView.class);
    option1View = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so a rapid
    // double tap calls onClickOption1 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOption1();
      }
    });
    view = Utils.findRequiredView(source, R.id.option2, "field 'option2Txt' and method 'onClickOption2'");
    target.option2Txt = Utils.castView(view, R.id.option2, "field 'option2Txt'", TextView.class);
    option2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOption2();
      }
    });
    target.mDialogImg = Utils.findRequiredViewAsType(source, R.id.dialog_img, "field 'mDialogImg'", ImageView.class);
    target.mDialogMessage = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'mDialogMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryInfoCoverageDialog target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of resetting the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogTitle = null;
    target.option1Txt = null;
    target.option2Txt = null;
    target.mDialogImg = null;
    target.mDialogMessage = null;

    // Removing the listeners ensures the option views no longer reference the dialog through the
    // anonymous listeners.
    option1View.setOnClickListener(null);
    option1View = null;
    option2View.setOnClickListener(null);
    option2View = null;
  }
}
