/*
 * Holds the blacklist as a list of UserParser entries. The setter keeps the caller's list and the
 * getter returns that same reference.
 */
package com.evdeto.data.api.model;

import java.io.Serializable;
import java.util.List;

//黑名单  列表
public class UserListParser extends SuperParser implements Serializable {

    private List<UserParser> custList;

    public List<UserParser> getCustList() {
        return custList;
    }

    public void setCustList(List<UserParser> custList) {
        this.custList = custList;
    }
}
