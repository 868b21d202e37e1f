package com.app.goumiaomu.mbase.toast.config;

/**
 * Toast 对象接口：IToastStrategy.createToast 创建的 Toast 都实现它
 */
public interface IToast {
}
