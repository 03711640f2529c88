/*
 * Two permission kinds, location and camera, kept as type-safe constants.
 */
package com.mivirel.android.domiciliosbogota.domain.constants;

public enum Permission {
    LOCATION,
    CAMERA
}
