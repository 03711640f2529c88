/*
 * Profile dashboard contract that shows the User and the profile menu passed as a ProfileList
 * value.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.profile;

import com.mivirel.android.domiciliosbogota.model.user.User;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

public interface ProfileDashBoardView extends DeliveryView {

    void showUser(User user);

    void showProfileList(ProfileList profileList);
}
