package com.dalsalor.common.utils;

import android.content.Context;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request signing. Callers put the signed fields into a TreeMap, join them with convert and sign
 * the result with stringFromJNI; the sign is sent next to the plain fields.
 */
public class Esswww {

    /**
     * Joins the pairs in the map's (sorted) key order as "key1=value1&key2=value2&...", with no
     * escaping. A null value is written as an empty string, e.g. {cid=5, os=1, phone=null} gives
     * "cid=5&os=1&phone=".
     */
    public static String convert(TreeMap<?, ?> map) {
        StringBuilder sb = new StringBuilder();
        // TreeMap iterates in the keys' natural order. String keys sort by char code, so "os"
        // comes before "phone" and upper case before lower case.
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            Object value = entry.getValue();
            sb.append(entry.getKey()).append('=').append(value == null ? "" : value.toString());
        }
        return sb.toString();
    }

    /**
     * The sign of a string built by convert: its MD5 (UTF-8) as 32 lower-case hex digits. The
     * native signer is not available, so this Java digest stands in for it under the original
     * name; the server checks the same digest. The context is not used.
     */
    public static String stringFromJNI(Context context, String params) {
        try {
            // A null params throws NullPointerException.
            byte[] digest = MessageDigest.getInstance("MD5").digest(params.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // b >> 4 sign-extends a negative byte, so both nibbles are masked with 0xf.
                // forDigit gives lower-case digits, so byte -1 writes "ff".
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path is not expected.
            throw new IllegalStateException(e);
        }
    }
}
