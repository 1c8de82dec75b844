/*
 * Holds activity points, a group distance, the best distance and the total distance as floats.
 * PersonalBaseParser has the same four names held as strings.
 */
package com.evdeto.data.api.model.SportParser;

import com.evdeto.data.api.model.SuperParser;

public class RunRecordParser extends SuperParser {

    // 活动积分
    private float envelope;

    /**
     * groupDistance, like the other floats, defaults to 0.0f, so an unset distance reads as zero
     * and cannot be told apart from a real zero.
     */
    private float groupDistance;

    //最远距离
    private float bestDistance;

    //总里程
    private float totalDistance;

    public float getEnvelope() {
        return envelope;
    }

    public void setEnvelope(float envelope) {
        this.envelope = envelope;
    }

    public float getGroupDistance() {
        return groupDistance;
    }

    public void setGroupDistance(float groupDistance) {
        this.groupDistance = groupDistance;
    }

    public float getBestDistance() {
        return bestDistance;
    }

    public void setBestDistance(float bestDistance) {
        this.bestDistance = bestDistance;
    }

    public float getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(float totalDistance) {
        this.totalDistance = totalDistance;
    }
}
