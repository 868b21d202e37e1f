/*
 * Small text helpers for views: treating the literal text "null" as empty, shrinking the
 * fractional part of a price, rendering HTML into a TextView or EditText, and masking a nickname
 * with asterisks.
 */
package com.app.goumiaomu.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.widget.EditText;
import android.widget.TextView;

public class MyTextUtils {
    public static boolean isEmpty(CharSequence str) {
        // True for null, "" and a String equal to "null". Variants such as "NULL" are not empty,
        // and a non-String CharSequence holding that text does not match equals.
        return TextUtils.isEmpty(str) || str.equals("null");
    }

    /**
     * 缩小价格中小数点及之后部分的字号
     *
     * @param price  price
     * @return SpannableString spn 设置后的SpannableString对象
     */
    public static SpannableString changPriceSize(String price) {
        SpannableString spn = new SpannableString(price);
        // Only the first dot counts. For "12.50", the span covers ".50" (index 2 to 5) at 0.6
        // times the text size. A price with no dot comes back unstyled.
        if (price.contains(".")) {
            int index = price.indexOf(".");
            spn.setSpan(new RelativeSizeSpan(0.6f), index, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spn;
    }

    public static void setHtmlText(TextView text, String str) {
        // From API 24, FROM_HTML_MODE_LEGACY is passed explicitly; older levels use the
        // one-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text.setText(Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY));
        } else {
            text.setText(Html.fromHtml(str));
        }
    }

    public static void setHtmlText(EditText text, String str) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text.setText(Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY));
        } else {
            text.setText(Html.fromHtml(str));
        }
    }

    public static String getNickName(String name) {
        StringBuilder result = new StringBuilder();
        if (!TextUtils.isEmpty(name)) {
            if (name.length() == 1 && name.length() == 2) {
                result.append(name.charAt(0) + "**");
            } else {
                // Keeps the first and last characters and replaces each one in between, so "abcd"
                // becomes "a**d". Names of one or two characters come back unchanged, so "ab"
                // stays "ab".
                for (int i = 0; i < name.length(); i++) { // 对字符串中字符进行遍历
                    char c = name.charAt(i);  // 获取每一个字符
                    if (i >= 1 && i < (name.length() - 1)) {
                        result.append('*');  // 中间字符用*代替
                    } else {
                        result.append(c);  // 将首尾字符存放到result中
                    }
                }
            }
        } else {
            // A null or empty name becomes a single "*".
            result.append("*");
        }
        return result.toString();

    }

}
