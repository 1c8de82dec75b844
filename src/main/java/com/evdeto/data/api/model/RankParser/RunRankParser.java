/*
 * Holds one row of the running-distance ranking. Its shape matches EnvlpRankParser except that
 * distance is a float rather than a text amount.
 */
package com.evdeto.data.api.model.RankParser;

import java.io.Serializable;

//跑步距离排行 列表项
public class RunRankParser implements Serializable {

    private String custId;

    private String custName;

    private String avatar;

    /**
     * Defaults to 0.0 when unset.
     */
    private float distance;

    private String position;

    /**
     * Counts are text, as in the envelope ranking.
     */
    private String likeCount;

    private String commentCount;

    //"0" 未赞
    private String isLike;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }
}
