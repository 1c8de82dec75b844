/*
 * Carries the available balance returned for a balance payment, as a string stored as given on top
 * of SuperParser.
 */
package com.evdeto.data.api.model.payParser;

import com.evdeto.data.api.model.SuperParser;

import java.io.Serializable;

//余额支付
public class ExtraMoneyParser extends SuperParser implements Serializable {

    private String availableBalance;

    public String getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }
}
