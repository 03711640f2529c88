package com.mivirel.android.domiciliosbogota.ui.view.login.remember_password;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;

/**
 * ButterKnife binding for RememberPasswordActivity that first runs the base DeliveryActivity
 * binding and then fills the activity's view fields from the given source view. It also wires two
 * listeners to activity methods: the email field's editor action goes to onFinishTypingEmail, and
 * clicks on the send button go to sendBtnClicked. The target and both listener-bearing views are
 * kept in fields.
 */
public class RememberPasswordActivity_ViewBinding extends DeliveryActivity_ViewBinding {

    private RememberPasswordActivity target;
    private View userEmailView;
    private View sendButton;

    @UiThread
    public RememberPasswordActivity_ViewBinding(final RememberPasswordActivity target, View source) {
        super(target, source);
        // Keeps the activity reference for the listeners below, which call back into it.
        this.target = target;

        target.mViewContainerButtons = Utils.findRequiredView(source, R.id.container_buttons, "field 'mViewContainerButtons'");
        target.mViewContainer = Utils.findRequiredView(source, R.id.container, "field 'mViewContainer'");
        // One lookup serves both the field and the editor listener; the description string names
        // both so a missing view gives a precise error message.
        userEmailView = Utils.findRequiredView(source, R.id.user_email_et, "field 'mUserEmailEt' and method 'onFinishTypingEmail'");
        target.mUserEmailEt = Utils.castView(userEmailView, R.id.user_email_et, "field 'mUserEmailEt'", EditText.class);
        ((TextView) userEmailView).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                return target.onFinishTypingEmail(actionId);
            }
        });
        target.mLoadingProgress = Utils.findRequiredView(source, R.id.loading_progress, "field 'mLoadingProgress'");
        target.mUserEmailLy = Utils.findRequiredViewAsType(source, R.id.user_email_txt_lyt, "field 'mUserEmailLy'", TextInputLayout.class);

        // The send button is not stored on the activity; it only gets a click listener, and
        // setSending looks it up again by id.
        sendButton = Utils.findRequiredView(source, R.id.send_btn, "method 'sendBtnClicked'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not call sendBtnClicked twice in a row.
        sendButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendBtnClicked();
            }
        });
    }
}
