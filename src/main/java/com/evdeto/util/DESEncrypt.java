/*
 * Shares one cipher setup between encrypt and decrypt. encrypt turns UTF-8 text into Base64
 * ciphertext and decrypt reverses it, each building a new Cipher per call.
 */
package com.evdeto.util;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES (DES/ECB/PKCS5Padding) 加解密。密钥取 key 的前 8 个字节 (UTF-8)，密文为 Base64 文本 (NO_WRAP)。
 * 失败时返回 null，不抛受检异常。
 */
public class DESEncrypt {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String encrypt(String data, String key) {
        // Any failure is caught below and turns into null: a key shorter than 8 bytes, which
        // DESKeySpec rejects, null input, or bad Base64 or padding.
        try {
            byte[] bytes = cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes(UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decrypt(String data, String key) {
        try {
            // Base64.DEFAULT also reads the single-line NO_WRAP output of encrypt.
            byte[] bytes = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.DEFAULT));
            return new String(bytes, UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        DESKeySpec keySpec = new DESKeySpec(key.getBytes(UTF_8));
        // A new Cipher on each call means calls share no cipher state.
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(keySpec));
        return cipher;
    }
}
