/*
 * Checks run in this order: length and character pattern, province code, birth date, then the
 * weighted check sum. Any failed check returns false at once.
 */
package com.prilavan.view;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Mainland resident ID-card number check: 18 characters (17 digits and a check character 0–9/X)
 * or the old 15 digits; a known province code; a real birth date not in the future; for 18
 * characters the ISO 7064 MOD 11-2 check character.
 */
public class IdcardValidator {

    private static final List<String> PROVINCE_CODES = Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64",
            "65", "71", "81", "82", "91");

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean IDCardValidate(String idCard) throws ParseException {
        if (idCard == null) {
            return false;
        }
        // Upper-casing lets a lower-case x pass as the check character.
        String id = idCard.trim().toUpperCase();
        String birthday;
        if (id.length() == 18) {
            if (!id.matches("\\d{17}[0-9X]")) {
                return false;
            }
            birthday = id.substring(6, 14);
        } else if (id.length() == 15) {
            if (!id.matches("\\d{15}")) {
                return false;
            }
            // The 15-digit form stores yyMMdd, so 800101 becomes 19800101.
            birthday = "19" + id.substring(6, 12);
        } else {
            return false;
        }
        if (!PROVINCE_CODES.contains(id.substring(0, 2))) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing returns null for an impossible date such as February 30 instead of
        // rolling it into the next month.
        format.setLenient(false);
        Date date = format.parse(birthday, new ParsePosition(0));
        if (date == null || date.after(new Date()) || Integer.parseInt(birthday.substring(0, 4)) < 1900) {
            return false;
        }
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                // Subtracting '0' turns each digit character into 0–9; the regex has already ruled
                // out anything else in the first 17 places.
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            // The remainder picks the expected character: a sum of 13 gives 13 % 11 = 2, so the
            // last character must be X.
            return CHECK_CODES[sum % 11] == id.charAt(17);
        }
        return true;
    }
}
