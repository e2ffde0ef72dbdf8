package com.dalsalor.common.utils;

import android.util.Base64;
import android.util.Log;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with a public key given by the caller.
 */
public class Rsa {

    /**
     * Encrypts data (UTF-8) with "RSA/ECB/PKCS1Padding". publicKey is a base64 X.509 key; line
     * breaks and spaces in it are ignored. Returns the cipher text as base64 without line breaks,
     * or "" when the key cannot be used.
     */
    public static String encrypt(String data, String publicKey) {
        try {
            // A null or malformed key throws inside the try and gives "".
            byte[] keyBytes = Base64.decode(publicKey.replaceAll("\\s", ""), Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            // PKCS#1 padding is random, so the same data encrypts differently each time. Data must
            // fit in the key size minus 11 bytes (245 for a 2048-bit key), otherwise doFinal
            // throws and "" is returned.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] encrypted = cipher.doFinal(data.getBytes("UTF-8"));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e("Rsa", "encrypt failed: " + e);
            return "";
        }
    }
}
