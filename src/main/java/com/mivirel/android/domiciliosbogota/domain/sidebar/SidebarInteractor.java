/*
 * Contract for loading the side menu and the user header; in the controller, loadUser ends in
 * either showUser or onNotLoggedIn, and loadSidebar ends in showMenu.
 */
package com.mivirel.android.domiciliosbogota.domain.sidebar;

import com.mivirel.android.domiciliosbogota.model.user.User;
import com.mivirel.android.domiciliosbogota.model.user.permissions.PermissionsGroup;

import java.util.List;

public interface SidebarInteractor {   

    void loadSidebar(SidebarCallback callback);
    
    boolean isLocationEnabled();

    void loadUser(SidebarCallback callback);

    interface SidebarCallback {
        void showUser(User user);

        void showMenu(List<PermissionsGroup> permissionsGroups, int deliveryCount);

        void onNotLoggedIn();
    }
}
