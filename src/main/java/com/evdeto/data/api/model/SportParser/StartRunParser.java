/*
 * Holds two ids as strings: runningId for the person's overall activity and dayRecordId for the
 * day's activity.
 */
package com.evdeto.data.api.model.SportParser;

import com.evdeto.data.api.model.SuperParser;

import java.io.Serializable;

public class StartRunParser extends SuperParser implements Serializable {

    // 个人总活动编号
    private String runningId;
    //每天活动编号
    private String dayRecordId;

    public String getRunningId() {
        return runningId;
    }

    public void setRunningId(String runningId) {
        this.runningId = runningId;
    }

    /**
     * dayRecordId is set independently of runningId, and nothing here ties one to the other.
     */
    public String getDayRecordId() {
        return dayRecordId;
    }

    public void setDayRecordId(String dayRecordId) {
        this.dayRecordId = dayRecordId;
    }

}
