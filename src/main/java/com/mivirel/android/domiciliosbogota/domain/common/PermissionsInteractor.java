/*
 * Exposes the list of permissions a component needs.
 */
package com.mivirel.android.domiciliosbogota.domain.common;

import com.mivirel.android.domiciliosbogota.domain.constants.Permission;

import java.util.List;

public interface PermissionsInteractor {

    List<Permission> neededPermissions();

}
