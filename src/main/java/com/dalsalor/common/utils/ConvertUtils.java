package com.dalsalor.common.utils;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Number-to-text formatting for prices and discounts.
 */
public class ConvertUtils {

    /**
     * Up to two decimals without trailing zeros: 8.0 gives "8", 8.5 gives "8.5".
     */
    public static String FloatToString(float value) {
        // DecimalFormat follows the default locale, unlike the Locale.US methods below, so the
        // separator may be a comma. It rounds half-even, so 0.125 gives "0.12".
        DecimalFormat format = new DecimalFormat("0.##");
        return format.format(value);
    }

    /**
     * Exactly two decimals, rounded half up: 8.5 gives "8.50".
     */
    public static String Float2ToString(float value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * Exactly three decimals, rounded half up.
     */
    public static String Float3ToString(float value) {
        return String.format(Locale.US, "%.3f", value);
    }
}
