/*
 * Builds the side-menu permission groups for a guest or a registered user. Three fixed groups of
 * UserPermission values are each filtered through isPermissionAllowed. A group left with no
 * permissions is dropped, so the result holds between zero and three groups, in the listed order.
 */
package com.mivirel.android.domiciliosbogota.domain.utils;

import com.mivirel.android.domiciliosbogota.model.user.permissions.PermissionsGroup;
import com.mivirel.android.domiciliosbogota.model.user.permissions.UserPermission;

import java.util.ArrayList;
import java.util.List;

public final class UserPermissionsUtils {

    public static List<PermissionsGroup> getPermissionGroups(boolean isGuest) {
        ArrayList<PermissionsGroup> result = new ArrayList<>();
        addIfNotEmpty(result, createGroup(isGuest, UserPermission.DELIVERY_STATE, UserPermission.MY_ORDERS));
        addIfNotEmpty(result, createGroup(isGuest, UserPermission.RESTAURANTS, UserPermission.MY_FAVORITES, UserPermission.NOTIFICATIONS, UserPermission.CHANGE_ADDRESS, UserPermission.PROMOS, UserPermission.HELP_GUEST));
        addIfNotEmpty(result, createGroup(isGuest, UserPermission.CREDITS, UserPermission.HELP_REGISTERED, UserPermission.LOG_IN));

        return result;
    }

    private static void addIfNotEmpty(List<PermissionsGroup> list, PermissionsGroup permissionsGroup) {
        if (!permissionsGroup.isEmpty()) list.add(permissionsGroup);
    }

    private static PermissionsGroup createGroup(boolean isGuest, UserPermission... permissions) {
        PermissionsGroup result = new PermissionsGroup();

        for (UserPermission permission : permissions)
            addPermissionIfAllowed(result, isGuest, permission);

        return result;
    }

    private static void addPermissionIfAllowed(PermissionsGroup group, boolean isGuest, UserPermission permission) {
        if (isPermissionAllowed(permission, isGuest)) group.getPermissions().add(permission);
    }

    private static boolean isPermissionAllowed(UserPermission permission, boolean isGuest) {
        // This reduces to a simple rule: a guest sees a permission only if isGuestPermission is
        // true, and a registered user only if isRegisteredPermission is true. For example, with
        // isGuest false and the flags guest=true, registered=false, the first clause passes but
        // both sides of the last clause fail, so the permission is hidden. A permission with both
        // flags set shows for both kinds of user.
        return permission != null && (permission.isGuestPermission() || permission.isRegisteredPermission()) && (permission.isGuestPermission() == isGuest || permission.isRegisteredPermission() == !isGuest);
    }

}
