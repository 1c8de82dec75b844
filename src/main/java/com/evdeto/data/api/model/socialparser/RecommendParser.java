/*
 * One recommended friend with custId, name and avatar, all strings stored as given. The id key is
 * custId here, not id as in the search and nearby list items.
 */
package com.evdeto.data.api.model.socialparser;

import java.io.Serializable;

//推荐好友
public class RecommendParser implements Serializable {

    private String custId;

    private String custName;

    private String avatar;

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
}
