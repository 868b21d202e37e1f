/*
 * Generic callback passing one item of type T with a value of type V.
 */
package com.app.goumiaomu.video;

public interface SingleCallback<T, V> {

    void onSingleCallback(T data, V position);
}
