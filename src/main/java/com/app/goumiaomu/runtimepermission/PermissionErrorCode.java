/*
 * Lists the runtime permission and input failure cases, each pairing a human-readable description
 * with a string error code. valueOfCode finds the constant whose code matches a given string.
 */
package com.app.goumiaomu.runtimepermission;

import android.text.TextUtils;

/**
 * 权限异常错误码
 */
public enum PermissionErrorCode {
    // 相机权限
    CAMERA_PERMISSION_DENIED("相机权限没开", "1002"),

    CANCEL_ERROR("人脸取消", "1003"),

    NETWORK_ERROR("人脸网络异常", "2002"),

    LOCATION_ERROR("定位获取失败", "7000"),

    LOCATION_SERVICE_DISABLED("定位开关没开", "7001"),

    LOCATION_PERMISSION_DENIED("定位权限没开", "7002"),

    PARAMS_INPUT_ERROR("入参解析失败", "8000"),

    PARAMS_INPUT_INCOMPATIBLE("入参不合规", "8001"),

    PARAMS_OUTPUT_ERROR("出参解析失败", "8002");

    PermissionErrorCode() {
    }

    /**
     * Every declared constant uses this constructor, so each has a non-null status and code.
     */
    PermissionErrorCode(String status, String code) {
        this.status = status;
        this.code = code;
    }

    // 错误描述
    private String status;

    // 错误码
    private String code;

    public String status() {
        return status;
    }

    public String code() {
        return code;
    }

    /**
     * Scans the constants in declaration order and compares codes with TextUtils.equals, so "7001"
     * gives LOCATION_SERVICE_DISABLED, while "9999" or null matches nothing and returns null.
     */
    public static PermissionErrorCode valueOfCode(String code) {
        PermissionErrorCode[] codes = PermissionErrorCode.values();
        for (PermissionErrorCode errorCode : codes) {
            if (TextUtils.equals(errorCode.code, code)) {
                return errorCode;
            }
        }
        return null;
    }
}
