/*
 * Checked exception that carries an optional string error code alongside the usual message and
 * cause. Codes taken from an IErrorCode are turned into text, so an int code of 404 is stored as
 * "404". Constructors that take no code leave it null, and toString then shows code:null.
 */
package com.app.goumiaomu.mbase.exception;

public class BaseException extends Exception {

    protected String mErrorCode;

    public BaseException() {
    }

    public BaseException(IErrorCode error) {
    	super(error.getMessage());
    	mErrorCode = String.valueOf(error.getCode());
    }
    /**
     * Keeps the code of error but uses ext_message in place of the error's own message.
     */
    public BaseException(IErrorCode error, String ext_message) {
        super(ext_message);
        mErrorCode = String.valueOf(error.getCode());
    }

    public BaseException(String detailMessage) {
        super(detailMessage);
    }

    public BaseException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public BaseException(Throwable throwable) {
        super(throwable);
    }
    
    public BaseException(String errorcode, String detailMessage) {
        this(detailMessage);
        mErrorCode = errorcode;
    }

    public BaseException(String errorcode, String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        mErrorCode = errorcode;
    }

    public String getCode() { 
    	return mErrorCode; 
    }

    @Override
    public String toString() {
        return String.format("[%s] code:%s message:%s", getClass().getSimpleName(), mErrorCode, getMessage());
    }
}
