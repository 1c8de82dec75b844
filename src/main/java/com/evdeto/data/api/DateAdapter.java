package com.evdeto.data.api;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateAdapter {

    /**
     * Uses the default time zone and drops milliseconds. SimpleDateFormat is not thread-safe and
     * responses are parsed on several io threads at once, hence the synchronized methods.
     */
    SimpleDateFormat sdf = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    @ToJson
    public synchronized String toJson(Date date) {
        return sdf.format(date);
    }

    @FromJson
    public synchronized Date fromJson(String string) throws ParseException {

        // Text that does not match throws ParseException.
        return sdf.parse(string);
    }

}
