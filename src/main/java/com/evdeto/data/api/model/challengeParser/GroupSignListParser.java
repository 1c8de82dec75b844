/*
 * Holds the entered groups as a list of SignParser entries in entryList, which is null until
 * setEntryList is called.
 */
package com.evdeto.data.api.model.challengeParser;

import com.evdeto.data.api.model.SuperParser;

import java.util.List;

//参赛集团
public class GroupSignListParser  extends SuperParser {

    private List<SignParser> entryList;

    public List<SignParser> getEntryList() {
        return entryList;
    }

    public void setEntryList(List<SignParser> entryList) {
        this.entryList = entryList;
    }
}
