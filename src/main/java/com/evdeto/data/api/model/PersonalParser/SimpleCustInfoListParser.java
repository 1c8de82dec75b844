/*
 * Wraps a list of short user records (id, name, avatar) with the SuperParser code and info. The
 * nested SimpleCustInfo is static, so its records can be built without a parser instance.
 */
package com.evdeto.data.api.model.PersonalParser;

import com.evdeto.data.api.model.SuperParser;

import java.io.Serializable;
import java.util.List;

//用户简要信息 列表 (IM 头像、昵称)
public class SimpleCustInfoListParser extends SuperParser implements Serializable {

    /**
     * Null until set. Callers must check it before iterating an empty or missing result.
     */
    private List<SimpleCustInfo> simpleCustInfoList;

    public List<SimpleCustInfo> getSimpleCustInfoList() {
        return simpleCustInfoList;
    }

    public void setSimpleCustInfoList(List<SimpleCustInfo> simpleCustInfoList) {
        this.simpleCustInfoList = simpleCustInfoList;
    }

    /**
     * Each record is Serializable on its own, so single entries can be passed around apart from
     * the list.
     */
    public static class SimpleCustInfo implements Serializable {

        private String id;

        private String custName;

        private String avatar;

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
    }
}
