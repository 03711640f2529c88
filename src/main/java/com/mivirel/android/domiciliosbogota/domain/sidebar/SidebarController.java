/*
 * Builds the side menu and the user header for the current session. loadSidebar asks
 * UserPermissionsUtils for permission groups, treating an invalid session as a guest, and sends
 * them to the callback together with the delivery count from PostCheckoutInteractor. loadUser
 * reports either the session user or a not-logged-in state, and isLocationEnabled passes straight
 * through to LocationInteractor.
 */
package com.mivirel.android.domiciliosbogota.domain.sidebar;

import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.domain.utils.UserPermissionsUtils;
import com.mivirel.android.domiciliosbogota.model.user.permissions.PermissionsGroup;

import java.util.List;

public class SidebarController implements SidebarInteractor {

    private final PostCheckoutInteractor postCheckoutInteractor;
    private final LocationInteractor locationInteractor;
    private SessionInteractor sessionInteractor;

    public SidebarController(SessionInteractor sessionInteractor, PostCheckoutInteractor postCheckoutInteractor, LocationInteractor locationInteractor) {
        this.sessionInteractor = sessionInteractor;
        this.postCheckoutInteractor = postCheckoutInteractor;
        this.locationInteractor = locationInteractor;
    }

    @Override
    public void loadSidebar(SidebarCallback callback) {
        // Both values are read at call time and nothing is cached here, so each call reflects the
        // session and the delivery count as they are at that moment.
        callback.showMenu(getPermissionGroups(), postCheckoutInteractor.getDeliveryCount());
    }

    private List<PermissionsGroup> getPermissionGroups() {
        return UserPermissionsUtils.getPermissionGroups(!sessionInteractor.isSessionValid());
    }

    @Override
    public void loadUser(SidebarCallback callback) {
        if (sessionInteractor.isSessionValid()) {
            callback.showUser(sessionInteractor.getUser());
        } else {
            callback.onNotLoggedIn();
        }
    }

    @Override
    public boolean isLocationEnabled() {
        return locationInteractor.isLocationEnabled();
    }

}
