/*
 * Home screen contract: a presenter can reach the host Activity, switch among splash, home and
 * no-connection states, show cart status and a version update, request a permission, enable or
 * disable buttons, and navigate to login or finish the view.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.home;

import android.app.Activity;

import com.mivirel.android.domiciliosbogota.domain.constants.Permission;
import com.mivirel.android.domiciliosbogota.model.cart.CartStatus;
import com.mivirel.android.domiciliosbogota.model.common.VersionResponse;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

public interface HomeView extends DeliveryView {

    Activity getHostActivity();

    void hideLocatingProgress();

    void hideLoader();

    void navigateToLogin();

    void showMenu();

    void onThirdItemClick();

    void finishView();

    void setButtonsEnabled(boolean enabled);

    void showCartStatus(CartStatus cartStatus);

    void requestPermission(Permission permission);

    /**
     * The int is the number of last deliveries, shown as the sidebar badge.
     */
    void showMessageRes(int message);

    void showVersionUpdate(VersionResponse version);

    void showNoConnection();

    void showHome();

    void showSplash();
}
