/*
 * Single-method listener passing back an int position to the caller.
 */
package com.app.goumiaomu.callback;

/**
 * 通用全局的回调
 */
public interface CommonCallBack {

    void callBack(int position);

}
