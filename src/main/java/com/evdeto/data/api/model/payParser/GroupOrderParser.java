/*
 * Holds a payment response's trade id, pay info and available balance as strings, on top of
 * SuperParser's fields, with plain getters and setters.
 */
package com.evdeto.data.api.model.payParser;

import com.evdeto.data.api.model.SuperParser;

import java.io.Serializable;

public class GroupOrderParser extends SuperParser implements Serializable {

    private String tradeId;

    private String payInfo;

    /**
     * Kept as a string, so any parsing or arithmetic on the balance is left to the caller.
     */
    private String availableBalance;

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }
}
