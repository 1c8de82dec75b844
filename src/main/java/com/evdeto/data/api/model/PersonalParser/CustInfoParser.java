/*
 * Holds a user's profile together with the code and info it inherits from SuperParser. The setters
 * store values unchecked, and int counts read 0 when unset.
 */
package com.evdeto.data.api.model.PersonalParser;

import com.evdeto.data.api.model.SuperParser;

import java.io.Serializable;

//用户详情
public class CustInfoParser extends SuperParser implements Serializable {

    private String custName;

    private String avatar;

    /**
     * Sex is kept as free text, and nothing here limits its values.
     */
    private String sex;

    private String address;

    /**
     * The number of this user's fans.
     */
    private int fansCount;

    /**
     * The number of users this user follows.
     */
    private int followCount;

    //0 未关注，1 已关注，2 互相关注
    private int followRelation;

    /**
     * Kept as text, so callers format or parse the amount themselves.
     */
    private String money;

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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getFollowRelation() {
        return followRelation;
    }

    public void setFollowRelation(int followRelation) {
        this.followRelation = followRelation;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
