/*
 * Supplies a numeric code and its message, which BaseException reads.
 */
package com.app.goumiaomu.mbase.exception;

public interface IErrorCode {

    int getCode();

    String getMessage();
}
