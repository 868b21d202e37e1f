/*
 * Names the location-service and permission-denial failures that callers can report.
 */
package com.app.goumiaomu.model;

public enum PermissionErrorCode {
    LOCATION_SERVICE_DISABLED,
    HY_LOCATION_PERMISSION_DENIED,
    HY_CAMERA_PERMISSION_DENIED,
    HY_PHOTO_PERMISSION_DENIED
}
