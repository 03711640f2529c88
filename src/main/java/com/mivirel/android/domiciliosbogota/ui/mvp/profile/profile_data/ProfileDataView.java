/*
 * Screen contract for profile data: a presenter toggles loading, shows a User or an error message,
 * and enables or disables editing.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.profile.profile_data;

import com.mivirel.android.domiciliosbogota.model.user.User;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

public interface ProfileDataView extends DeliveryView {
    void showLoading();
    void hideLoading();
    void showUser(User user);
    void showError(String errorMessage);
    void setEditable(boolean enabled);
}
