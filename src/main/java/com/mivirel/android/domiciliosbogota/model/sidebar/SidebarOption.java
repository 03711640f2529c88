/*
 * Holds one sidebar entry: the permission it shows, a notification count that drives its badge,
 * and a visibility flag the screen can toggle after construction.
 */
package com.mivirel.android.domiciliosbogota.model.sidebar;

import com.mivirel.android.domiciliosbogota.model.user.permissions.UserPermission;

public class SidebarOption {

    private UserPermission mUserPermission;
    private int mNotificationsCount;
    /**
     * Starts true and neither constructor changes it, so an option is visible until
     * setUIVisible(false) is called.
     */
    private boolean UIVisible = true;

    public SidebarOption(UserPermission userPermission, int notificationsCount, boolean canSeePermission) {
        this.mUserPermission = userPermission;
        this.mNotificationsCount = notificationsCount;
    }

    /**
     * Delegates with a count of 0, so hasNotification() is false for options built this way.
     */
    public SidebarOption(UserPermission userPermission, boolean canSeePermission) {
        this(userPermission, 0, canSeePermission);
    }

    /**
     * Only zero means no notification, so a count of -1 also returns true.
     */
    public boolean hasNotification() {
        return mNotificationsCount != 0;
    }

    public UserPermission getUserPermission() {
        return mUserPermission;
    }

    public void setUserPermission(UserPermission mUserPermission) {
        this.mUserPermission = mUserPermission;
    }

    public int getNotificationsCount() {
        return mNotificationsCount;
    }

    public void setNotificationsCount(int mNotificationsCount) {
        this.mNotificationsCount = mNotificationsCount;
    }

    public boolean isUIVisible() {
        return UIVisible;
    }

    public void setUIVisible(boolean UIVisible) {
        this.UIVisible = UIVisible;
    }
}
