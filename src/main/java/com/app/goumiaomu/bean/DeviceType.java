/*
 * Device type enum whose only constant is ANDROID.
 */
package com.app.goumiaomu.bean;

public enum DeviceType {
    ANDROID
}
