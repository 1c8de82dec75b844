/*
 * Holds the sport records for a time period: total, average and goal distances as floats, plus a
 * list of per-day RecordParser entries.
 */
package com.evdeto.data.api.model.SportParser;

import com.evdeto.data.api.model.SuperParser;

import java.io.Serializable;
import java.util.List;

//时间段运动记录
public class PeriodRecordParser extends SuperParser implements Serializable {

    //公里
    private float totalDistance;

    //平均距离
    private float averDistance;

    //目标距离
    private float goalDistance;

    /**
     * The distances are set separately from dayRecordList, and nothing here sums or divides the
     * list, so averDistance is only what its setter was given.
     */
    private List<RecordParser> dayRecordList;


    public List<RecordParser> getDayRecordList() {
        return dayRecordList;
    }

    public void setDayRecordList(List<RecordParser> dayRecordList) {
        this.dayRecordList = dayRecordList;
    }

    public float getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(float totalDistance) {
        this.totalDistance = totalDistance;
    }

    public float getAverDistance() {
        return averDistance;
    }

    public void setAverDistance(float averDistance) {
        this.averDistance = averDistance;
    }

    /**
     * goalDistance, like the other floats, reads 0.0f until set, so an unset goal and a zero goal
     * look the same.
     */
    public float getGoalDistance() {
        return goalDistance;
    }

    public void setGoalDistance(float goalDistance) {
        this.goalDistance = goalDistance;
    }
}
