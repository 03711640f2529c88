package com.mivirel.android.domiciliosbogota.ui.mvp.sidebar;

import com.mivirel.android.domiciliosbogota.model.sidebar.SidebarOption;
import com.mivirel.android.domiciliosbogota.model.user.User;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

import java.util.List;

/**
 * Screen contract for the side menu: user header, option list, and opening or closing.
 */
public interface SidebarView extends DeliveryView {

    void showLoading();
    void hideLoading();

    void showUser(User user);
    void showHeaderTitle(String headerTitle);
    /**
     * The second argument is the number of deliveries and the third whether location is enabled,
     * as the sidebar interactor reports them with the options.
     */
    void showOptions(
            List<SidebarOption>     options,
            int                     height,
            boolean                 isSingleElement
    );

    void openSidebar();
    void closeSidebar();
}
