package com.app.goumiaomu.utils;

public class BaseUtils {

    /**
     * 把 src 中所有的 target（按字面，不是正则）替换为 replacement
     */
    public static String replaceAll(String target, String src, String replacement) {
        return src.replace(target, replacement);
    }
}
