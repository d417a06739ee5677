/*
 * Validates Chinese mobile numbers and identity card numbers with regular expressions, a strict
 * date check and a weighted checksum.
 */
package com.lorrobex.zctt.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class IdCardUtil {
    /**
     * One weight for each of the first 17 digits. The weighted sum mod 11 is used as an index into
     * CHECK.
     */
    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK = "10X98765432";

    /**
     * 手机号
     */
    public static boolean isMobile(String mobile) {
        // Accepts exactly 11 digits: a leading 1, a second digit from 3 to 9, then nine more
        // digits.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 身份证号：15 位旧号，或 18 位（出生日期 + ISO 7064 MOD 11-2 校验位）
     */
    public static boolean isIdCard(String id) {
        if (id == null) {
            return false;
        }
        // A 15-digit number passes on its format alone, with no date or checksum test.
        if (id.matches("^\\d{15}$")) {
            return true;
        }
        if (!id.matches("^\\d{17}[\\dXx]$")) {
            return false;
        }
        // Digits 7 to 14 must form a real yyyyMMdd date.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // With non-lenient parsing, a date such as 20230230 fails instead of rolling over into
        // March.
        format.setLenient(false);
        try {
            format.parse(id.substring(6, 14));
        } catch (ParseException e) {
            return false;
        }
        // The regex has already proven that the first 17 characters are digits, so subtracting '0'
        // is always in range.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHT[i];
        }
        // For example, if sum % 11 is 2, the last character must be X. Lowercase x is upper-cased
        // before the comparison.
        return CHECK.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
