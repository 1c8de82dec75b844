package com.evdeto.util;

/**
 * MD5 摘要，十六进制大写 (签名处再转小写)。与 org.drasalio.gintonic.internal.MD5 相同。
 */
public class MD5 {

    public static String getMD5(byte[] source) {
        return org.drasalio.gintonic.internal.MD5.getMD5(source);
    }
}
