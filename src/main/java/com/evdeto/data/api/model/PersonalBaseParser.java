/*
 * Holds four personal figures as strings: activity points, a group distance, the best distance and
 * the total distance. Each has a plain getter and setter with no checks, and RunRecordParser has
 * the same four names as floats.
 */
package com.evdeto.data.api.model;

import java.io.Serializable;

public class PersonalBaseParser extends SuperParser implements Serializable {

    //活动积分
    private String envelope;

    /**
     * groupDistance, like the other fields, stays null until its setter runs, so callers must
     * handle null before parsing the text.
     */
    private String groupDistance;

    //最远距离
    private String bestDistance;

    //总里程
    private String totalDistance;

    public String getEnvelope() {
        return envelope;
    }

    public void setEnvelope(String envelope) {
        this.envelope = envelope;
    }

    public String getGroupDistance() {
        return groupDistance;
    }

    public void setGroupDistance(String groupDistance) {
        this.groupDistance = groupDistance;
    }

    public String getBestDistance() {
        return bestDistance;
    }

    public void setBestDistance(String bestDistance) {
        this.bestDistance = bestDistance;
    }

    public String getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(String totalDistance) {
        this.totalDistance = totalDistance;
    }

}
