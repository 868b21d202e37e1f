/*
 * Single-method listener handing back a chosen result as an untyped object.
 */
package com.app.goumiaomu.callback;

/**
 * 选择返回结果
 */
public interface ChooseCallback {

    void myXuanZeResult(Object s);
}
