/*
 * Builds a lowercased MD5 signature from a map of parameter values.
 */
package org.drasalio.gintonic.internal;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SignTools {

    /**
     * 获取到sign
     *
     * @param map 所有参数
     */
    public static String getSign(HashMap<String, String> map) {

        StringBuilder signStringBuilder = new StringBuilder();

        Collection<String> sets = map.keySet();//得到所有key的集合
        List<String> list = new ArrayList<String>(sets);
        // Sorting the keys makes the result independent of HashMap order. Only the values are
        // joined, with no keys or separators. For example, {b=2, a=1} gives "12" before the fixed
        // suffix.
        Collections.sort(list);
        for (String key : list) {
            signStringBuilder.append(map.get(key));
        }
        signStringBuilder.append("YOUR_SIGN_SECRET");
        String sign = null;
        try {
            // The string is hashed as UTF-8 bytes. If that charset is unsupported, the catch uses
            // the platform default charset instead.
            sign = MD5.getMD5(signStringBuilder.toString().getBytes("utf-8")).toLowerCase();
        } catch (UnsupportedEncodingException e) {
            sign = MD5.getMD5(signStringBuilder.toString().getBytes()).toLowerCase();
        }
        return sign;
    }


    public static interface RequestListener {
        public void doRequest(HashMap map);
    }
}
