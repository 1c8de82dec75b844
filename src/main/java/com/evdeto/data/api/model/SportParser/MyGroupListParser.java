/*
 * Holds the user's own groups as MyGroupParser entries. GroupListParser uses the same field name,
 * groupList, but with GroupParser entries.
 */
package com.evdeto.data.api.model.SportParser;

import com.evdeto.data.api.model.SuperParser;

import java.util.List;

//获取我的集团
public class MyGroupListParser extends SuperParser {

    private List<MyGroupParser> groupList;

    public List<MyGroupParser> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<MyGroupParser> groupList) {
        this.groupList = groupList;
    }
}
