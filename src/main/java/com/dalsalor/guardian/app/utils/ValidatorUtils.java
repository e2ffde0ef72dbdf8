package com.dalsalor.guardian.app.utils;

import java.util.regex.Pattern;

public class ValidatorUtils {

    /** 11 digits starting with 1 (mainland China mobile). */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    /** 6-16 letters, digits or underscores; the callers check passwords with it. */
    private static final Pattern USERNAME = Pattern.compile("^\\w{6,16}$");

    public static boolean isMobileNumber(String s) {
        // Null gives false. The pattern is anchored, so only the whole string can match.
        return s != null && MOBILE.matcher(s).matches();
    }

    /**
     * \w here means ASCII letters, digits and underscore, so any other character fails. Null gives
     * false.
     */
    public static boolean isValidUsername(String s) {
        return s != null && USERNAME.matcher(s).matches();
    }
}
