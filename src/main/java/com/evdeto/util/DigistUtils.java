/*
 * Formats numeric strings for display and estimates energy used from distance and body weight. The
 * two formatters parse the text as a double and round it with DecimalFormat. getKcal and
 * getKmToKcal multiply distance, weight and 1.036, then send the product as text through
 * saveTwoDecimal. getDefaultWeight reads the cached weight and sex and falls back to a fixed value
 * when no weight is stored.
 */
package com.evdeto.util;

import android.text.TextUtils;

import com.evdeto.data.cache.UserCache;

import java.text.DecimalFormat;

public class DigistUtils {
    /**
     * Null or "" gives ""; other non-numeric text throws NumberFormatException. Example: "3.5"
     * gives "3.50" and "0.5" gives "0.50", with the pattern's trailing space trimmed off.
     */
    public static String saveTwoDecimal(String distance) {
        String result = "";
        if (!TextUtils.equals("", distance) && !TextUtils.equals(null, distance)) {
            String distnew = "";
            double kilometer = Double.parseDouble(distance);

            if (kilometer % 1 >= 1) {
                DecimalFormat df = new DecimalFormat("#.00 ");
                distnew = String.valueOf(df.format(kilometer));
            } else {
                DecimalFormat df = new DecimalFormat("0.00 ");
                distnew = String.valueOf(df.format(kilometer));
            }
            result = distnew.trim();
        }
        return result;
    }

    public static String save0Decimal(String distance) {
        String result = "";
        if (!TextUtils.equals("", distance) && !TextUtils.equals(null, distance)) {
            String distnew = "";
            double kilometer = Double.parseDouble(distance);

            // Rounds to a whole number with DecimalFormat's default half-even mode, so "7.6" gives
            // "8" and "2.5" gives "2".
            if (kilometer % 1 >= 1) {
                DecimalFormat df = new DecimalFormat("#");
                distnew = String.valueOf(df.format(kilometer));

            } else {
                DecimalFormat df = new DecimalFormat("0");
                distnew = String.valueOf(df.format(kilometer));
            }
            result = distnew.trim();
        }
        return result;
    }

    /**
     * 根据 行走距离和 当前体重计算热量消耗
     *
     * @param m  行走距离 单位为 m
     * @param kg 体重 单位千克
     * @return 热量值 千卡
     */

    public static String getKcal(float m, float kg) {
        // Metres are converted to km first, so 5000 m at 60 kg gives 5 × 60 × 1.036 ≈ 310.8,
        // returned as "310.80".
        String kCal = m / 1000 * kg * 1.036 + "";

        return saveTwoDecimal(kCal);

    }

    public static String getKmToKcal(float km, float kg) {
        String kCal = km * kg * 1.036 + "";

        return saveTwoDecimal(kCal);
    }


    /**
     * 假如没有体重 设置默认体重
     */
    public static float getDefaultWeight() {
        String sex = UserCache.getSex();
        String weight = UserCache.getWeight();

        // An empty weight becomes 60 when sex is exactly "M" and 50 otherwise, unset sex included.
        // A non-numeric stored weight throws NumberFormatException at parseFloat.
        if (TextUtils.isEmpty(weight)) {
            if (TextUtils.equals(sex, "M")) {
                weight = "60";
            } else {
                weight = "50";
            }
        }

        return Float.parseFloat(weight);
    }
}
