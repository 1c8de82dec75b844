/*
 * Holds isSuccess and the random red packet amount money, both as strings that are neither parsed
 * nor checked here.
 */
package com.evdeto.data.api.model.SportParser;

import com.evdeto.data.api.model.SuperParser;

public class RedPackDetailsParser extends SuperParser {

    private String isSuccess;

    //随机红包
    private String money;

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

}
