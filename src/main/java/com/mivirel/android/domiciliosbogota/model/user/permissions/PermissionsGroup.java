package com.mivirel.android.domiciliosbogota.model.user.permissions;

import java.util.ArrayList;
import java.util.List;

/**
 * A section of the side menu: the permissions shown together, in order.
 */
public class PermissionsGroup {

    private final List<UserPermission> permissions = new ArrayList<>();

    public List<UserPermission> getPermissions() {
        return permissions;
    }

    public boolean isEmpty() {
        return permissions.isEmpty();
    }

}
