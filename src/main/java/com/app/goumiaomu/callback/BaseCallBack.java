/*
 * Single-method listener reporting success plus two message strings to the caller.
 */
package com.app.goumiaomu.callback;

public interface BaseCallBack {
    void callBack(boolean isSuccess, String resultMessage, String message);
}
