/*
 * Sends exceptions to one replaceable static handler, so callers report failures through
 * handleException without knowing what is done with them. The default handler prints the stack
 * trace of any non-null exception.
 */
package com.app.goumiaomu.mbase.exception;

/**
 * 此类集中处理异常,通过 {@link HandleException#handleException(Exception)
 * } 方法可以实现在异常发生时做一些处理
 * 
 */
public final class HandleExceptionUtil {
    private static HandleException handleException = new HandleException(){

        @Override
        public void handleException(Exception e) {
            if (e != null)
                e.printStackTrace();
        }};

    /**
     * Passing null turns reporting off, because handleException skips a null handler.
     */
    public static void setHandleException(HandleException he) {
        handleException = he;
    }

    /**
     * 当异常产生时，执行此函数；
     * 
     * 
     * @param e
     * @return void
     */
    public static void handleException(final Exception e) {
        if (handleException != null) {
            handleException.handleException(e);
        }
    }

    public interface HandleException {

        /**
         * 异常处理虚函数
         * 
         * @param e
         * @return void
         */
        public void handleException(Exception e);
    }
}
