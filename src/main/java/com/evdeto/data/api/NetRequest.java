/*
 * Builds a request signature from a parameter map. Values are concatenated in ascending key order,
 * a fixed suffix is appended, and the MD5 digest of the result is returned in lower case.
 */
package com.evdeto.data.api;

import com.evdeto.util.MD5;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class NetRequest {
    public static String getSign(HashMap<String, String> paraMap) {
        StringBuilder tempSign = new StringBuilder();

        Collection<String> keys = paraMap.keySet();
        List<String> keyList = new ArrayList<>(keys);
        //排序
        Collections.sort(keyList);
        for (String key : keyList) {
            // Keys are sorted but only values are joined, so {b=2, a=1} yields "12" before the
            // suffix; a null value appends the text null.
            String value = paraMap.get(key);
            tempSign.append(value);
        }
        //链接字符串
        tempSign.append("YOUR_SIGN_SECRET");

        //MD5 摘要
        String md5deCodeStr = null;
        try {
            md5deCodeStr = MD5.getMD5(tempSign.toString().getBytes("utf-8")).toLowerCase();
        } catch (UnsupportedEncodingException e) {
            md5deCodeStr = MD5.getMD5(tempSign.toString().getBytes()).toLowerCase();
        }
        return md5deCodeStr;
    }

    public interface RequestListener {
        void doRequest(HashMap params);
    }

}
