package com.dalsalor.common.utils;

/**
 * String checks.
 */
public class StringUtil {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        // Whitespace such as " " counts as not empty.
        return str == null || str.length() == 0;
    }
}
