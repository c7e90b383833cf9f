package com.prilavan.utils;

import android.util.Base64;

/**
 * Base64 text of binary data (the face photo sent to the server).
 */
public class Base64Util {

    /** Standard Base64 on one line, without line breaks. */
    public static String encode(byte[] from) {
        return Base64.encodeToString(from, Base64.NO_WRAP);
    }
}
