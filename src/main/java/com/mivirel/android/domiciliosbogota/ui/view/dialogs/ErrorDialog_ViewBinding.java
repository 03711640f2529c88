/*
 * Connects ErrorDialog's three view fields and its continue button to the inflated layout, and
 * later undoes that. ButterKnife.bind in the dialog's onCreateView creates it. unbind clears the
 * fields and the click listener, so the views no longer reference the dialog.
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

public class ErrorDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind call sees this and throws.
     */
    private ErrorDialog target;

    private View continueButton;

    @UiThread
    public ErrorDialog_ViewBinding(final ErrorDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is absent from the layout or the view has another type,
        // and the message names the field.
        target.mDialogImg = Utils.findRequiredViewAsType(source, R.id.dialog_img, "field 'mDialogImg'", ImageView.class);
        target.mDialogMessage = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'mDialogMessage'", TextView.class);
        target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.continue_btn, "method 'onRetry'");
        continueButton = view;
        // The debouncing listener drops a second click delivered in the same frame, so a fast
        // double tap triggers onRetry once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRetry();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ErrorDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDialogImg = null;
        target.mDialogMessage = null;
        target.mDialogTitle = null;

        continueButton.setOnClickListener(null);
        continueButton = null;
    }
}
