/*
 * Binds PollDialog's two radio groups and its send button to the inflated layout, and routes send
 * clicks to sendPoll. unbind clears the three fields and the click listener, and a second unbind
 * throws.
 */
package com.mivirel.android.domiciliosbogota.ui.view.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class PollDialog_ViewBinding implements Unbinder {
    private PollDialog target;

    private View sendButton;

    @UiThread
    public PollDialog_ViewBinding(final PollDialog target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click method, so both names appear in the error
        // message when the id is missing. castView then checks that the view is a Button.
        view = Utils.findRequiredView(source, R.id.btn_send_poll, "field 'mSendBtn' and method 'sendPoll'");
        target.mSendBtn = Utils.castView(view, R.id.btn_send_poll, "field 'mSendBtn'", Button.class);
        sendButton = view;
        // Debouncing drops a second tap in the same frame, so one press sends the poll once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendPoll();
            }
        });
        target.mSecondRd = Utils.findRequiredViewAsType(source, R.id.radio_group_second_column, "field 'mSecondRd'", RadioGroup.class);
        target.mFirstRd = Utils.findRequiredViewAsType(source, R.id.radio_group_first_column, "field 'mFirstRd'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PollDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSecondRd = null;
        target.mFirstRd = null;
        target.mSendBtn = null;

        // Removing the listener frees the button's reference to the dialog.
        sendButton.setOnClickListener(null);
        sendButton = null;
    }
}
