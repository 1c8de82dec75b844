/*
 * Holds one entry of a follow or fan list as private fields with plain getters and setters and no
 * checks. An unset followRelation reads as 0, the not-following value.
 */
package com.evdeto.data.api.model;

import java.io.Serializable;

//关注 / 粉丝 列表项
public class FollowerParser implements Serializable {

    //用户编号
    private String id;

    /**
     * Display name. It may be null if the response omits it.
     */
    private String custName;

    /**
     * Avatar image address, returned exactly as stored.
     */
    private String avatar;

    //0 未关注，1 已关注，2 互相关注
    private int followRelation;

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

    public int getFollowRelation() {
        return followRelation;
    }

    public void setFollowRelation(int followRelation) {
        this.followRelation = followRelation;
    }
}
