package com.prilavan.utils;

/**
 * String helpers: empty test, mobile-number check and the masked forms shown on screen for a
 * phone number, an ID-card number and a CN account.
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** A mainland mobile number: 11 digits starting with 13–19. */
    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && mobiles.matches("^1[3-9]\\d{9}$");
    }

    /** Phone masked in the middle: 13812345678 → 138****5678. */
    public static String getTel(String tel) {
        return mask(tel, 3, 4);
    }

    /** ID-card number with only the first 4 and last 4 characters shown. */
    public static String getIDCard(String idCard) {
        return mask(idCard, 4, 4);
    }

    /** CN account with only the first 2 and last 2 characters shown. */
    public static String getCN(String cn) {
        return mask(cn, 2, 2);
    }

    /**
     * Keeps head leading and tail trailing characters and puts one '*' for each hidden one.
     * A value too short to hide anything is returned as it is; null gives "".
     */
    private static String mask(String value, int head, int tail) {
        if (value == null) {
            return "";
        }
        if (value.length() <= head + tail) {
            return value;
        }
        StringBuilder builder = new StringBuilder(value.substring(0, head));
        for (int i = head; i < value.length() - tail; i++) {
            builder.append('*');
        }
        builder.append(value.substring(value.length() - tail));
        return builder.toString();
    }
}
