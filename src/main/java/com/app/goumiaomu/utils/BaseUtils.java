/*
 * Offers literal replacement with the arguments in target, source, replacement order; src must not
 * be null.
 */
package com.app.goumiaomu.utils;

public class BaseUtils {

    /**
     * Replaces every target in src (literally, not as a regex) with replacement
     */
    public static String replaceAll(String target, String src, String replacement) {
        return src.replace(target, replacement);
    }
}
