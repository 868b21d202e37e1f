/*
 * Builds the rationale text shown when asking for Android permissions. The explanatory messages
 * are used only when the host app has one fixed package name; in any other host, the caller's
 * default message is returned unchanged.
 */
package com.app.goumiaomu.runtimepermission;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * 根据不同的宿主对权限提示消息进行转换
 */
public class PermissionTransfer {
    /**
     * Keyed by Android permission name; both location permissions share one message, and the
     * storage permissions share nearly the same text.
     */
    private final HashMap<String, String> permissionsMap = new HashMap<>();

    public PermissionTransfer() {
        this.permissionsMap.put("android.permission.CAMERA", "帮助您完成二维码扫描,照片拍摄等需要使用该权限的相关功能，以实现服务履约的记录与管理");
        this.permissionsMap.put("android.permission.READ_PHONE_STATE", "想访问您的电话状态，为了帮您完成签到认证等功能");
        this.permissionsMap.put("android.permission.WRITE_EXTERNAL_STORAGE", "为了正常使用拍照、从相机选取照片、扫码等功能");
        this.permissionsMap.put("android.permission.ACCESS_COARSE_LOCATION", "帮助您定位附近的工单，并完成导航、履约签到、服务地址距离计算等相关功能");
        this.permissionsMap.put("android.permission.ACCESS_FINE_LOCATION", "帮助您定位附近的工单，并完成导航、履约签到、服务地址距离计算等相关功能");
        this.permissionsMap.put("android.permission.READ_EXTERNAL_STORAGE", "为了正常使用拍照、从相机选取照片、扫码等功能");
        this.permissionsMap.put("android.permission.WRITE_MEDIA_STORAGE", "“为了正常使用拍照、从相机选取照片、扫码等功能");
        this.permissionsMap.put("android.permission.READ_CONTACTS", "想访问您的通讯录");
        this.permissionsMap.put("android.permission.RECORD_AUDIO", "想访问您的麦克风");
        this.permissionsMap.put("android.permission.GET_ACCOUNTS", "想访问您的手机账号列表");
    }

    /**
     * ctx must not be null, and permissions must not be null when the package matches, since the
     * loop iterates it.
     */
    public String transfer(Context ctx, String[] permissions, String defaultPermissionMsg) {
        if ("com.taobao.taobao".equals(ctx.getPackageName())) {
            // A non-empty caller message takes priority even inside the matching host.
            if (!TextUtils.isEmpty(defaultPermissionMsg)) {
                return defaultPermissionMsg;
            }

            StringBuilder sb = new StringBuilder();

            for (String permission : permissions) {
                if (permission == null) {
                    continue;
                }
                String translate = this.permissionsMap.get(permission);
                // The indexOf check drops repeated text, so CAMERA, ACCESS_COARSE_LOCATION and
                // ACCESS_FINE_LOCATION give two lines, not three.
                if (translate != null && sb.indexOf(translate) < 0) {
                    // A newline goes only between messages, so there is no leading or trailing
                    // separator.
                    if (sb.length() != 0) {
                        sb.append("\n");
                        sb.append(translate);
                    } else {
                        sb.append(translate);
                    }
                }
            }

            if (sb.length() != 0) {
                return sb.toString();
            }
        }

        // Reached outside the matching host, or when no permission had a mapped message; the
        // default may then be null or empty.
        return defaultPermissionMsg;
    }
}
