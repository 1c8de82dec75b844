/*
 * Holds one day's exercise: the date as text and the distance as a float.
 */
package com.evdeto.data.api.model.SportParser;

import java.io.Serializable;

//每日运动记录
public class RecordParser implements Serializable {

    /**
     * The date is kept as a String, so no date parsing happens here.
     */
    private String date;

    private float distance;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }
}
