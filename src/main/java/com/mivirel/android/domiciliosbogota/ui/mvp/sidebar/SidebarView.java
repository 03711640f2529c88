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
     * The height and single-element flag are computed by the presenter and travel with the
     * options, so the view does not have to work them out.
     */
    void showOptions(
            List<SidebarOption>     options,
            int                     height,
            boolean                 isSingleElement
    );

    void openSidebar();
    void closeSidebar();
}
