/*
 * Carries the reply to creating an activity trade: the server trade id plus the payment info
 * string, both stored as given on top of SuperParser.
 */
package com.evdeto.data.api.model.challengeParser;

import com.evdeto.data.api.model.SuperParser;

import java.io.Serializable;

//创建活动交易
public class CreateGroupTradeParser extends SuperParser implements Serializable {

    private String tradeId;

    //DES 加密的支付宝订单信息
    private String payInfo;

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
}
