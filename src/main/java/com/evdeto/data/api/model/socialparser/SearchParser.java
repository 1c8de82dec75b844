/*
 * One search hit with id, name, avatar and follow relation, stored as given without SuperParser.
 */
package com.evdeto.data.api.model.socialparser;

import java.io.Serializable;

//搜索好友 列表项
public class SearchParser implements Serializable {

    private String id;

    private String custName;

    /**
     * The avatar key here is custAvatar, not avatar as in the other list items, so shared adapters
     * must read it by this name.
     */
    private String custAvatar;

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

    public String getCustAvatar() {
        return custAvatar;
    }

    public void setCustAvatar(String custAvatar) {
        this.custAvatar = custAvatar;
    }

    public int getFollowRelation() {
        return followRelation;
    }

    public void setFollowRelation(int followRelation) {
        this.followRelation = followRelation;
    }
}
