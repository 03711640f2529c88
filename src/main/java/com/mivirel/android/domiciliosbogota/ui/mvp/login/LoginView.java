/*
 * Login screen contract on top of NetworkView: a loading flag for the login action, a general
 * loader, and an error shown from a DeliveryException.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.login;

import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;
import com.mivirel.android.domiciliosbogota.ui.view.common.NetworkView;

public interface LoginView extends NetworkView {
    void setLoginLoading(boolean loading);

    void showError(DeliveryException exception);

    void showLoader();
}
