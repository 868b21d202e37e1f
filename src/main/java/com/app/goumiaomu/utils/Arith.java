/*
 * Formats and compares decimal values through BigDecimal, so results carry no binary
 * floating-point noise.
 */
package com.app.goumiaomu.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * Arithmetic and display of numbers (BigDecimal, free of floating point errors)
 */
public class Arith {

    /**
     * Drops trailing zeros of the decimals: 12.50 → "12.5", 3.0 → "3"; null gives ""
     */
    public static String doubleToStringWithoutTrailingZeros(Double value) {
        if (value == null) {
            return "";
        }
        // The value goes through String.valueOf because new BigDecimal(0.1) would keep binary
        // noise (0.1000000000000000055...); toPlainString gives "100" for 100.0 instead of "1E+2".
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }

    /**
     * Drops trailing zeros of a number string: "100.00" → "100"; an empty string or one that is not a number comes back as given
     */
    public static String stringWithoutTrailingZeros(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        try {
            // trim allows surrounding spaces: " 100.00 " gives "100".
            return new BigDecimal(value.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * The absolute difference |v1 - v2|; an empty string counts as 0
     */
    public static double subAbs(String v1, String v2) {
        // Example: "3.5" and "" give 3.5; text that is not a number throws NumberFormatException,
        // since toBigDecimal does not catch it.
        return toBigDecimal(v1).subtract(toBigDecimal(v2)).abs().doubleValue();
    }

    private static BigDecimal toBigDecimal(String value) {
        return TextUtils.isEmpty(value) ? BigDecimal.ZERO : new BigDecimal(value.trim());
    }
}
