/*
 * Holds one red-envelope winner: name, avatar and amount, all as text.
 */
package com.evdeto.data.api.model.SportParser;

import java.io.Serializable;

//随机红包 获得者
public class RedPackParser implements Serializable {

    private String custName;

    private String avatar;

    /**
     * The amount is a String, so callers format or parse it themselves.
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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
