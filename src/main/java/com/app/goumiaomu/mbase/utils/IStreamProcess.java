/*
 * Turns an input stream into a byte array; implementations decide how.
 */
package com.app.goumiaomu.mbase.utils;

import java.io.InputStream;

public interface IStreamProcess
{
    byte[] process(InputStream inputStream);
}
