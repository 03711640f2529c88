/*
 * Binds ReOrderDialog's title, message and image views, and wires its continue and close buttons
 * to onContinue and onCloseDialog. ButterKnife.bind in the dialog's onCreateView builds it. unbind
 * nulls the three fields, removes both listeners and rejects a second call.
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

public class ReOrderDialog_ViewBinding implements Unbinder {
    private ReOrderDialog target;

    /**
     * Both buttons are kept so unbind can remove the listener set on each.
     */
    private View continueButton;
    private View closeButton;

    @UiThread
    public ReOrderDialog_ViewBinding(final ReOrderDialog target, View source) {
        this.target = target;

        // The local view variable is reused for both button lookups, and each button is stored in
        // its own field before the variable is reassigned.
        View view;
        // Each lookup throws if the id is absent or the view is of another type, and the message
        // names the field.
        target.mDialogMessage = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'mDialogMessage'", TextView.class);
        target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", TextView.class);
        target.mDialogImg = Utils.findRequiredViewAsType(source, R.id.dialog_img, "field 'mDialogImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.continue_btn, "method 'onContinue'");
        continueButton = view;
        // Debouncing drops a repeat tap in the same frame, so continue notifies the callback once
        // per press.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContinue();
            }
        });
        view = Utils.findRequiredView(source, R.id.close_dialog, "method 'onCloseDialog'");
        closeButton = view;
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
        ReOrderDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDialogMessage = null;
        target.mDialogTitle = null;
        target.mDialogImg = null;

        // Detaching the listeners drops the buttons' references to the dialog.
        continueButton.setOnClickListener(null);
        continueButton = null;
        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
