package com.app.goumiaomu.mbase.toast.config;

import android.app.Application;

/**
 * Toast策略接口
 */
public interface IToastStrategy {
    /**
     * 注册到框架中
     */
    void registerStrategy(Application application);

    /**
     * 取消Toast显示
     */
    void cancelToast();

    /**
     * 显示Toast
     */
    void showToast(CharSequence text, long duration);

    /**
     * 绑定样式
     */
    void bindStyle(IToastStyle<?> style);

    /**
     * 创建Toast对象
     */
    IToast createToast(Application application);
}
