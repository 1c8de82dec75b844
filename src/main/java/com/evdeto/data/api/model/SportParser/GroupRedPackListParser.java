/*
 * Holds a group's random red packets as a list of RedPackParser entries named custList, null until
 * setCustList is called.
 */
package com.evdeto.data.api.model.SportParser;

import com.evdeto.data.api.model.SuperParser;

import java.util.List;

//活动集团随机红包
public class GroupRedPackListParser extends SuperParser {

    private List<RedPackParser> custList;

    public List<RedPackParser> getCustList() {
        return custList;
    }

    public void setCustList(List<RedPackParser> custList) {
        this.custList = custList;
    }
}
