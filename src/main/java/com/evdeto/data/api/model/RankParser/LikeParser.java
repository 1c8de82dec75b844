/*
 * Holds one like entry: the liking user's id and avatar, with plain accessors.
 */
package com.evdeto.data.api.model.RankParser;

import java.io.Serializable;

//点赞
public class LikeParser implements Serializable {

    private String custId;

    private String avatar;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
