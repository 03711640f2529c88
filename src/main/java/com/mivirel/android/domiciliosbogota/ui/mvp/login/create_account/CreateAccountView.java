/*
 * Sign-up contract: the presenter reads first name, last name, email and password from the view as
 * strings, toggles submit loading and progress, and shows a DeliveryException as an error.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.login.create_account;

import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;
import com.mivirel.android.domiciliosbogota.ui.view.common.NetworkView;

public interface CreateAccountView extends NetworkView {
    void setSubmitLoading(boolean loading);

    void showError(DeliveryException exception);

    void showProgress();

    String getFirstName();

    String getLastName();

    String getEmail();

    String getPassword();
}
