package com.dalsalor.common.utils;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * The form the login password is kept in on the device (SharedPreferences "password"), for the
 * change-password screen's check of the old password: a random salt and the PBKDF2 digest of the
 * password with it, never the password itself.
 */
public class PasswordDigest {

    private static final int ITERATIONS = 10000;

    /** "salt:digest" (both base64) of the password with a new random salt. */
    public static String digest(String password) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + digest(password, salt);
    }

    /** Whether password is the one that stored (made by digest) was made from. */
    public static boolean matches(String stored, String password) {
        int colon = stored.indexOf(':');
        if (colon < 0) {
            return false;
        }
        byte[] salt = Base64.decode(stored.substring(0, colon), Base64.NO_WRAP);
        return MessageDigest.isEqual(stored.substring(colon + 1).getBytes(), digest(password, salt).getBytes());
    }

    private static String digest(String password, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, ITERATIONS, 256);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
