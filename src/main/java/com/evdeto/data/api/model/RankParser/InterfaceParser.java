/*
 * Holds a rank type, a user id and an isLike value, all as strings. Unlike the other classes here
 * it does not extend SuperParser; it only implements Serializable.
 */
package com.evdeto.data.api.model.RankParser;

import java.io.Serializable;

public class InterfaceParser implements Serializable {

    //排行榜类型
    private String rankType;


    public String getRankType() {
        return rankType;
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }


    //用户编号
    private String custId;


    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    /**
     * isLike is a String, not a boolean, so callers compare its text.
     */
    private String isLike;

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

}
