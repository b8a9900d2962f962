package com.example.mtw.common;

import java.util.regex.Pattern;

/**
 * Checks typed text: mobile numbers, ID card numbers, digits only.
 * Note that isMobileNO and isShenFenZheng answer "is this text wrong": every caller shows its
 * error when they return true.
 */
public class ValidateUtil {
    /** An 11-digit mainland mobile number: 1, then 3-9, then nine digits. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** An 18-character ID card number: 17 digits and a digit or X. */
    private static final Pattern SHENFENZHENG = Pattern.compile("^\\d{17}[\\dXx]$");

    /**
     * Returns true when the text is NOT a valid mobile number (null, empty, wrong length or
     * digits), false when it is one. Callers toast "请输入正确手机号" on true.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile == null || !MOBILE.matcher(mobile).matches();
    }

    /**
     * Returns true when the text is NOT a valid 18-character ID card number, false when it is.
     */
    public static boolean isShenFenZheng(String idCard) {
        return idCard == null || !SHENFENZHENG.matcher(idCard).matches();
    }

    /**
     * Returns the text with every character that is not a digit removed.
     */
    public static String onlyNumFilter(String text) {
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }
}
