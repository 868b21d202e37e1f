package com.app.goumiaomu.mbase.toast.config;

/**
 * A toast: every Toast that IToastStrategy.createToast creates implements it
 */
public interface IToast {
}
