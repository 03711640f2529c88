/*
 * Password reminder contract with a sending flag and three outcomes: mail sent, mail not sent, or
 * a general failure.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.login.remember_password;

import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

public interface RememberPasswordView extends DeliveryView {
    void showMailSent();

    void setSending(boolean sending);

    void showMailNotSent();

    void showFailure();
}
