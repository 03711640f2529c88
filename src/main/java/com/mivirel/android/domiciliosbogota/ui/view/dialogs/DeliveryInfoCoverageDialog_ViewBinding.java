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
 * Binds the coverage dialog's views and routes clicks on both option views to the dialog's handler
 * methods.
 */
public class DeliveryInfoCoverageDialog_ViewBinding implements Unbinder {
  private DeliveryInfoCoverageDialog target;

  private View option1View;

  private View option2View;

  @UiThread
  public DeliveryInfoCoverageDialog_ViewBinding(final DeliveryInfoCoverageDialog target, View source) {
    this.target = target;

    View view;
    target.mDialogTitle = Utils.b(source, R.id.dialog_title, "field 'mDialogTitle'", TextView.class);
    // One view supplies both the option1Txt field and the onClickOption1 click target. It is also
    // kept in option1View.
    view = Utils.a(source, R.id.option1, "field 'option1Txt' and method 'onClickOption1'");
    target.option1Txt = Utils.c(view, R.id.option1, "field 'option1Txt'", TextView.class);
    option1View = view;
    // Clicks go through DebouncingOnClickListener, so rapid repeated taps are not all delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClickOption1();
      }
    });
    // Same pattern as option1, for option2Txt and onClickOption2.
    view = Utils.a(source, R.id.option2, "field 'option2Txt' and method 'onClickOption2'");
    target.option2Txt = Utils.c(view, R.id.option2, "field 'option2Txt'", TextView.class);
    option2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClickOption2();
      }
    });
    target.mDialogImg = Utils.b(source, R.id.dialog_img, "field 'mDialogImg'", ImageView.class);
    target.mDialogMessage = Utils.b(source, R.id.dialog_message, "field 'mDialogMessage'", TextView.class);
  }
}
