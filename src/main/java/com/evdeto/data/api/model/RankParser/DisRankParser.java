/*
 * Holds the caller's own distance total and ranking position with the inherited response code.
 */
package com.evdeto.data.api.model.RankParser;

import com.evdeto.data.api.model.SuperParser;

import java.io.Serializable;

//我的距离排名
public class DisRankParser extends SuperParser implements Serializable {

    private float distance;

    /**
     * Kept as text rather than a number.
     */
    private String position;

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
