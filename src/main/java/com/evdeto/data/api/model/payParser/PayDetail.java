/*
 * Holds one trade's details on top of SuperParser: trade id, subject, amount, status text and
 * creation time.
 */
package com.evdeto.data.api.model.payParser;

import com.evdeto.data.api.model.SuperParser;

import java.io.Serializable;
import java.util.Date;

//交易详情
public class PayDetail extends SuperParser implements Serializable {

    private String tradeId;

    private String subject;

    /**
     * A boxed Double, so a reply without an amount gives null here and unboxing it throws.
     */
    private Double money;

    /**
     * status is text as received; no set of values is checked here.
     */
    private String status;

    /**
     * Date, so display formatting is the caller's job.
     */
    private Date gmtCreated;

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getGmtCreated() {
        return gmtCreated;
    }

    public void setGmtCreated(Date gmtCreated) {
        this.gmtCreated = gmtCreated;
    }
}
