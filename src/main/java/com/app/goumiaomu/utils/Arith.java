package com.app.goumiaomu.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 数值运算与显示（BigDecimal，避免浮点误差）
 */
public class Arith {

    /**
     * 去掉小数末尾的 0：12.50 → "12.5"，3.0 → "3"；null 返回 ""
     */
    public static String doubleToStringWithoutTrailingZeros(Double value) {
        if (value == null) {
            return "";
        }
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }

    /**
     * 数字串去掉小数末尾的 0："100.00" → "100"；空串原样返回，不是数字时原样返回
     */
    public static String stringWithoutTrailingZeros(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        try {
            return new BigDecimal(value.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * 两数之差的绝对值 |v1 - v2|；空串按 0 计
     */
    public static double subAbs(String v1, String v2) {
        return toBigDecimal(v1).subtract(toBigDecimal(v2)).abs().doubleValue();
    }

    private static BigDecimal toBigDecimal(String value) {
        return TextUtils.isEmpty(value) ? BigDecimal.ZERO : new BigDecimal(value.trim());
    }
}
