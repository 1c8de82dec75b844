/*
 * Holds a wallet statement on top of SuperParser: the total, the frozen part and a list of
 * Cashflow entries, each entry describing one trade. The totals are boxed Doubles, so a missing
 * value reads as null and unboxing it into a double throws NullPointerException.
 */
package com.evdeto.data.api.model.payParser;

import com.evdeto.data.api.model.SuperParser;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

//钱包流水
public class CashflowParser extends SuperParser implements Serializable {

    private Double totalMoney;

    //冻结资金
    private Double freezeFunds;

    /**
     * The list is the instance the setter received, or null when the reply has none, so iterate
     * only after a null check.
     */
    private List<Cashflow> cashflowList;

    public Double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(Double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public Double getFreezeFunds() {
        return freezeFunds;
    }

    public void setFreezeFunds(Double freezeFunds) {
        this.freezeFunds = freezeFunds;
    }

    public List<Cashflow> getCashflowList() {
        return cashflowList;
    }

    public void setCashflowList(List<Cashflow> cashflowList) {
        this.cashflowList = cashflowList;
    }

    /**
     * Static nested, so an entry can be built and serialized without a CashflowParser instance.
     */
    public static class Cashflow implements Serializable {

        private String tradeId;

        private String tradeType;

        //BeileCST.ACCOUNT_TYPE_INCOME 为收入
        private short accountType;

        private String desc;

        /**
         * money is a boxed Double like the totals; summing entries needs a null check per entry.
         */
        private Double money;

        /**
         * A Date, so formatting for display is left to the caller.
         */
        private Date gmtCreated;

        public String getTradeId() {
            return tradeId;
        }

        public void setTradeId(String tradeId) {
            this.tradeId = tradeId;
        }

        public String getTradeType() {
            return tradeType;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }

        public short getAccountType() {
            return accountType;
        }

        public void setAccountType(short accountType) {
            this.accountType = accountType;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public Double getMoney() {
            return money;
        }

        public void setMoney(Double money) {
            this.money = money;
        }

        public Date getGmtCreated() {
            return gmtCreated;
        }

        public void setGmtCreated(Date gmtCreated) {
            this.gmtCreated = gmtCreated;
        }
    }
}
