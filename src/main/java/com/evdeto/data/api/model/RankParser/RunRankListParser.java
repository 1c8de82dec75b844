/*
 * Holds the list of RunRankParser entries for the running distance ranking. The setter stores the
 * caller's list as is and the getter returns that same list.
 */
package com.evdeto.data.api.model.RankParser;

import com.evdeto.data.api.model.SuperParser;

import java.util.List;

//跑步距离 排行榜  返回列表
public class RunRankListParser extends SuperParser {

    private List<RunRankParser> runRankList;

    public List<RunRankParser> getRunRankList() {
        return runRankList;
    }

    public void setRunRankList(List<RunRankParser> runRankList) {
        this.runRankList = runRankList;
    }
}
