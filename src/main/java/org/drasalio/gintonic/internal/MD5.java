/*
 * Hashes the bytes with MessageDigest and writes each of the 16 digest bytes as two upper-case hex
 * digits.
 */
package org.drasalio.gintonic.internal;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，返回 32 位十六进制大写字符串。
 */
public class MD5 {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public static String getMD5(byte[] source) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(source);
        } catch (NoSuchAlgorithmException e) {
            // every Java platform provides MD5
            throw new IllegalStateException(e);
        }
        char[] chars = new char[digest.length * 2];
        for (int i = 0; i < digest.length; i++) {
            // The mask undoes sign extension. Byte 0xAB is -85, >> 4 gives -6, and & 0x0f makes
            // 10, so 'A'; the low half, 11, then gives 'B'.
            chars[i * 2] = HEX[(digest[i] >> 4) & 0x0f];
            chars[i * 2 + 1] = HEX[digest[i] & 0x0f];
        }
        return new String(chars);
    }
}
