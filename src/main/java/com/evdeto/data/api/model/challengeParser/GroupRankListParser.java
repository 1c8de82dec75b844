/*
 * Holds a list of RankParser entries for a group ranking. setRankList stores the list as given and
 * getRankList returns it, null until set.
 */
package com.evdeto.data.api.model.challengeParser;

import com.evdeto.data.api.model.SuperParser;

import java.util.List;

public class GroupRankListParser  extends SuperParser {

    private List<RankParser> rankList;

    public List<RankParser> getRankList() {
        return rankList;
    }

    public void setRankList(List<RankParser> rankList) {
        this.rankList = rankList;
    }
}
