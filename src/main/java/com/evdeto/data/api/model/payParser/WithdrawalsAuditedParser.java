/*
 * Holds the audited withdrawals on top of SuperParser as a list of Audited entries, each with id,
 * amount, status code and creation time. The outer class only stores and returns the list it was
 * given, null when unset.
 */
package com.evdeto.data.api.model.payParser;

import com.evdeto.data.api.model.SuperParser;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

//已审核提现
public class WithdrawalsAuditedParser extends SuperParser implements Serializable {

    private List<Audited> auditedList;

    public List<Audited> getAuditedList() {
        return auditedList;
    }

    public void setAuditedList(List<Audited> auditedList) {
        this.auditedList = auditedList;
    }

    /**
     * Static nested, so entries are built and serialized on their own.
     */
    public static class Audited implements Serializable {

        private String id;

        /**
         * Both money and status are boxed, so either may be null and unboxing a missing one throws
         * NullPointerException.
         */
        private Double money;

        //BeileCST.WITHDRAWALS_STATUS_IS_SUCCESS / _FAILE
        private Short status;

        private Date gmtCreated;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Double getMoney() {
            return money;
        }

        public void setMoney(Double money) {
            this.money = money;
        }

        public Short getStatus() {
            return status;
        }

        public void setStatus(Short status) {
            this.status = status;
        }

        public Date getGmtCreated() {
            return gmtCreated;
        }

        public void setGmtCreated(Date gmtCreated) {
            this.gmtCreated = gmtCreated;
        }
    }
}
