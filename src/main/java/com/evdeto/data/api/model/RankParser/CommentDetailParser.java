/*
 * Holds the header of a ranking comment page: who is ranked, their value, counts and follow state,
 * plus the inherited response code.
 */
package com.evdeto.data.api.model.RankParser;

import com.evdeto.data.api.model.SuperParser;

import java.io.Serializable;

//排行榜 评论详情 头部
public class CommentDetailParser extends SuperParser implements Serializable {

    private String custName;

    private String avatar;

    //排行值：距离(米) 或 红包金额
    private String value;

    /**
     * Defaults to 0 when unset, like likeCount and followRelation.
     */
    private int commentCount;

    private int likeCount;

    private int followRelation;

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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getFollowRelation() {
        return followRelation;
    }

    public void setFollowRelation(int followRelation) {
        this.followRelation = followRelation;
    }
}
