/*
 * One row of an activity's sign-up list with user id, name, avatar and address, all strings stored
 * as given. Unlike the detail replies it does not extend SuperParser, so it holds only these four
 * values.
 */
package com.evdeto.data.api.model.challengeParser;

import java.io.Serializable;

//活动报名 列表项
public class SignParser implements Serializable {

    private String id;

    private String custName;

    private String avatar;

    private String address;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
