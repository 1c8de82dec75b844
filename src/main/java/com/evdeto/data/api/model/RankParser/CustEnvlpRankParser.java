/*
 * Holds a user's activity points as a float and their points rank as a string.
 */
package com.evdeto.data.api.model.RankParser;

import com.evdeto.data.api.model.SuperParser;

public class CustEnvlpRankParser extends SuperParser {

    // 活动积分
    private float envelope;
    // 积分排名
    private String position;

    /**
     * envelope defaults to 0.0f, so an unset value reads as zero points rather than as missing.
     */
    public float getEnvelope() {
        return envelope;
    }

    public void setEnvelope(float envelope) {
        this.envelope = envelope;
    }

    public String getPosition() {
        return position;
    }


    public void setPosition(String position) {
        this.position = position;
    }


}
