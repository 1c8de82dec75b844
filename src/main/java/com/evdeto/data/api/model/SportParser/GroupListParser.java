/*
 * Holds a list of GroupParser entries for nearby groups. The list is stored and returned by
 * reference and is serialized along with this object.
 */
package com.evdeto.data.api.model.SportParser;

import com.evdeto.data.api.model.SuperParser;

import java.io.Serializable;
import java.util.List;

//附近的集团
public class GroupListParser extends SuperParser implements Serializable {

    private List<GroupParser> groupList;

    public List<GroupParser> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupParser> groupList) {
        this.groupList = groupList;
    }
}
