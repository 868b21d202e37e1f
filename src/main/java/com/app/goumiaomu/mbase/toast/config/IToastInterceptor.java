package com.app.goumiaomu.mbase.toast.config;

/**
 * Toast 拦截器接口
 */
public interface IToastInterceptor {

    /**
     * 拦截器
     * true    拦截当前 Toast 不显示
     * false   不拦截当前 Toast 正常显示
     */
    boolean intercept(CharSequence text);
}
