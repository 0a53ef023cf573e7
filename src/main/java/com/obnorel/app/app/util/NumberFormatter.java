package com.obnorel.app.app.util;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * Number text rules of the forms: phone numbers, plain decimals, and amounts shown to the user.
 */
public class NumberFormatter {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern NUMERIC = Pattern.compile("^\\d+(\\.\\d+)?$");

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isPhoneFormatValid(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * Digits with at most one decimal point, such as "12" or "8.5"; no sign.
     */
    public static boolean isNumeric(String text) {
        return text != null && NUMERIC.matcher(text).matches();
    }

    /**
     * At most two decimals and no trailing zeros: 8.5 gives "8.5", 12.0 gives "12".
     */
    public static String format(double value) {
        BigDecimal rounded = new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        return rounded.scale() < 0 ? rounded.setScale(0).toPlainString() : rounded.toPlainString();
    }
}
