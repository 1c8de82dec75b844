/*
 * Parses the raw pay result once, in the constructor: it splits on ";" and pulls each known key's
 * braced value into a field. The getters only return those fields, giving null for a key that was
 * not found.
 */
package com.evdeto.util.pay;

/**
 * 支付宝支付结果，解析 PayTask.pay 返回的 resultStatus={..};memo={..};result={..}。
 * resultStatus: 9000 成功，8000 处理中，其它为失败。
 */
public class AlipayResult {

    private String resultStatus;
    private String memo;
    private String result;

    public AlipayResult(String rawResult) {
        for (String param : rawResult.split(";")) {
            // resultStatus is tested before result because it also starts with "result".
            if (param.startsWith("resultStatus")) {
                resultStatus = getValue(param, "resultStatus");
            } else if (param.startsWith("memo")) {
                memo = getValue(param, "memo");
            } else if (param.startsWith("result")) {
                result = getValue(param, "result");
            }
        }
    }

    //key={value} 中的 value
    private static String getValue(String param, String key) {
        String prefix = key + "={";
        // Takes the text between "key={" and the last "}", so resultStatus={9000} gives 9000.
        return param.substring(param.indexOf(prefix) + prefix.length(), param.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
