package com.evdeto.util;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class Meters2Calorie {
    /**
     * 根据距离算热量
     *
     * @param meters 米
     * @return 卡路里
     */
    public static double m2Cal(double meters) {
        // 83 per kilometre: 2500 m gives 2.5 × 83 = 207.5.
        double cal = meters / 1000 * 83;
        return cal;
    }

    /**
     * 根据距离算热量
     *
     * @param km 千米
     * @return 卡路里
     */
    public static double km2kCal(double km) {
        // km × 83 / 1000: 5 km gives 0.415.
        double kCal = km * 83 / 1000;
        return kCal;
    }

    /**
     * 金额格式化为两位小数
     */
    public static String pennyToYuanT(String string) {

        String result = "";
        if (!TextUtils.equals("", string) && !TextUtils.equals(null, string)) {

            String distnew = "";
            double kilometer = Double.parseDouble(string);

            if (kilometer % 1 == 0) {
                // "#.00" drops the leading zero, which here matters only for 0. An exact 0 is
                // reformatted below, giving "0.00".
                DecimalFormat df = new DecimalFormat("#.00 ");
                distnew = String.valueOf(df.format(kilometer));
            } else  {
                DecimalFormat df = new DecimalFormat("0.00 ");
                distnew = String.valueOf(df.format(kilometer));
            }
            if (kilometer == 0) {
                DecimalFormat df = new DecimalFormat("0.00 ");
                distnew = String.valueOf(df.format(kilometer));
            }
            result = distnew.trim();
        }
        return result;
    }
}
