/*
 * Receives a map result of type T together with its success flag.
 */
package com.app.goumiaomu.mmodule.amap;

/**
 * 高德地图回调
 **/
public interface MAMapCallback<T extends MAMapResult> {
    void onResult(boolean success, T result);
}
