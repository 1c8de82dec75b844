/*
 * Turns millisecond values and date strings into display text. getTime and getHMS treat the value
 * as a duration and print HH:mm:ss in GMT, so no local offset is added. getDay and getDay2String
 * count whole days. getDate formats an epoch timestamp in the device's time zone, and getYMD and
 * getYMD2 rebuild a hyphen-separated string. Numeric parsing throws NumberFormatException on
 * non-numeric text.
 */
package com.evdeto.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtils {


    /**
     * 根据时间戳转时间
     *
     * @param time 毫秒 时间戳
     * @return 时间
     */
    public static String getTime(String time) {
        Date date = new Date(Long.parseLong(time));

        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");

        // With GMT, a duration of 0 prints 00:00:00 whatever the device's zone.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));

        // For example 3723000 ms gives "01:02:03". HH runs only from 0 to 23, so 24 hours or more
        // wrap around and whole days are not shown.
        String timeStr = dateFormat.format(Long.valueOf(Long.parseLong(time)));

        return timeStr;

    }

    /**
     * 根据时间戳转时间
     *
     * @param time 毫秒 时间戳
     * @return 时间
     */
    public static String getHMS(String time) {
        long dayTime = 1000 * 60 * 60 * 24L;
        long totalTime = Long.valueOf(time);
        long showTime = totalTime;
        long showDay = totalTime;

        // Taking the remainder leaves only the part within one day. 90061000 ms (1 day, 1 h, 1
        // min, 1 s) gives "01:01:01".
        if (totalTime > dayTime) {

            showTime = totalTime % dayTime;

            showDay = totalTime / dayTime;
        }


        Date date = new Date(showTime);

        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");

        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));

        return dateFormat.format(date);
    }


    /**
     * 根据时间戳转Day
     *
     * @param time 毫秒 时间戳
     * @return 天
     */
    public static long getDay(String time) {
        // Whole days in the duration. Exactly one day (86400000) gives 1, matching the wrap in
        // getHMS.
        long dayTime = 1000 * 60 * 60 * 24L;
        long totalTime = Long.valueOf(time);
        long showDay = 0;

        // For example 200000000 ms gives 2.
        if (totalTime >= dayTime) {
            showDay = totalTime / dayTime;
        }

        return showDay;
    }

    /**
     * Same day count as text, or "" for less than one day.
     */
    public static String getDay2String(String time) {

        long dayTime = 1000 * 60 * 60 * 24L;
        long totalTime = Long.parseLong(time);
        String showDay = "";

        // 90000000 ms gives "1", and 3600000 ms gives "".
        if (totalTime >= dayTime) {

        showDay = totalTime / dayTime + "";
        }

        return showDay;
    }


    /**
     * 时间格式化成  yyyy年MM月dd HH时mm分ss秒
     */

    public static String getDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }

        // Uses the device's default time zone and locale. Null or empty input returns "".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd HH时mm分ss秒");
        return formatter.format(new Date(Long.parseLong(time)));
    }

    /**
     * 时间格式化成  yyyy.MM.dd
     */

    public static String getYMD2(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        // Needs at least three "-"-separated parts, so "a-b-c" gives "a.b.c". Fewer parts throw
        // ArrayIndexOutOfBoundsException, and extra parts are ignored.
        String year = time.split("-")[0];
        String month = time.split("-")[1];
        String day = time.split("-")[2];

        return year + "." + month + "." + day;
    }

    /**
     * 时间格式化成  yyyy年MM月dd日
     */

    public static String getYMD(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        // Same split as getYMD2, so "a-b-c" gives "a年b月c日".
        String year = time.split("-")[0];
        String month = time.split("-")[1];
        String day = time.split("-")[2];

        return year + "年" + month + "月" + day + "日";
    }
}
