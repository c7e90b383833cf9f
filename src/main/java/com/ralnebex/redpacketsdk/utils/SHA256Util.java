/*
 * Hashes the input plus a fixed suffix as UTF-8 with SHA-256 into 64 lowercase hex characters; on
 * any exception the input comes back unchanged.
 */
package com.ralnebex.redpacketsdk.utils;

import java.security.MessageDigest;

public class SHA256Util {
    public static String SHA256(String info) {
        try {
            MessageDigest mdInst = MessageDigest.getInstance("SHA-256");
            byte[] bytes = mdInst.digest((info + "YOUR_SHA256_SALT").getBytes("UTF-8"));

            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                String s = Integer.toHexString(b & 0xff);
                // Pads single-digit values, so byte 0x0a gives "0a".
                if (s.length() == 1) {
                    sb.append('0');
                }
                sb.append(s);
            }

            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }
}
