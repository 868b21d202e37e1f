package com.app.goumiaomu.mbase.toast;

import android.app.Application;
import android.widget.Toast;

import com.app.goumiaomu.mbase.toast.config.IToast;

/**
 * 系统 Toast，用 Application 创建，不持有页面
 */
public class NotificationToast extends Toast implements IToast {

    public NotificationToast(Application application) {
        super(application);
    }
}
