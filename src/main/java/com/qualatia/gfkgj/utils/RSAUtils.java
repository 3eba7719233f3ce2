/*
 * Encrypts a string with a fixed RSA public key and returns the result as Base64 text. The key is
 * parsed from its Base64 X.509 form on every call, and any failure is thrown to the caller.
 */
package com.qualatia.gfkgj.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密 (密码、CVV、有效期), 私钥在服务端
 */
public class RSAUtils {

    /**
     * 公钥 (X.509, Base64)
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC24ysep3rxuKI/VAJx5bV0YCeVUuv4fYOYBUijwPe1ZUELjEVDJaVVQ5oI7oB4z3SH+BJUtfMFvmPLAtc7LdnrF7GHciQKDd9ngkCQeP5FAdtj+l+wvA4iD6riQjfxREcWGbokO4KL+Tc0d/e8tu7zB0syJDLGMcnK6bzDKkNsEwIDAQAB";

    /**
     * PKCS#1 v1.5 padding is randomised, so the same input gives a different ciphertext each call,
     * and the input must be at least 11 bytes shorter than the key.
     */
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * 用公钥加密, 返回 Base64 密文
     */
    public static String encryptByPublicKey(String data) throws Exception {
        byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.NO_WRAP);
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // The UTF-8 bytes are encrypted in one block, so longer input makes doFinal throw.
        byte[] encrypted = cipher.doFinal(data.getBytes("UTF-8"));
        // NO_WRAP keeps the Base64 output on one line with no line breaks.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
