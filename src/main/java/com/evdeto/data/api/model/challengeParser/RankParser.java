/*
 * One row of an activity ranking: user id, name, avatar and a float distance, stored as given. It
 * does not extend SuperParser, so it carries only these four fields and comes as an element of a
 * list.
 */
package com.evdeto.data.api.model.challengeParser;

import java.io.Serializable;

//活动排行 列表项
public class RankParser implements Serializable {

    private String id;

    private String custName;

    private String avatar;

    private float distance;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }
}
