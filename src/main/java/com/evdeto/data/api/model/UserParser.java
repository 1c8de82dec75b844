/*
 * Holds one user record as string accessor pairs on top of SuperParser. Setters store each value
 * as given, with no trimming or check, so keys missing from the reply stay null and getters hand
 * back the same reference.
 */
package com.evdeto.data.api.model;

import java.io.Serializable;

/**
 * 用户信息 (login body, element of UserListParser). Every value is text, as UserCache keeps it.
 */
public class UserParser extends SuperParser implements Serializable {

    private String id;

    private String sid;

    /**
     * custName is also the display-name key in the rank, sign-up and nearby list items.
     */
    private String custName;

    private String custType;

    private String unionType;

    private String mobilephone;

    private String avatar;

    private String sex;

    /**
     * birthday is text with no format enforced here.
     */
    private String birthday;

    /**
     * height and weight are kept as strings, so a caller doing arithmetic must parse them and
     * handle null, empty or non-numeric text itself.
     */
    private String height;

    private String weight;

    private String address;

    /**
     * Creation and modification times stay as the server's text; unlike the Date fields in the
     * payment models, nothing here parses them.
     */
    private String gmtCreated;

    private String gmtModified;

    /**
     * Stored as received; this class neither creates nor refreshes the token.
     */
    private String imToken;

    /**
     * The balance is text too, so getting a number needs a parse; ExtraMoneyParser carries the
     * same key as a string for balance payments.
     */
    private String availableBalance;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustType() {
        return custType;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public String getUnionType() {
        return unionType;
    }

    public void setUnionType(String unionType) {
        this.unionType = unionType;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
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

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGmtCreated() {
        return gmtCreated;
    }

    public void setGmtCreated(String gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }
}
