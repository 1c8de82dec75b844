/*
 * Holds a list of EnvlpRankParser entries, stored and returned by reference.
 */
package com.evdeto.data.api.model.RankParser;

import com.evdeto.data.api.model.SuperParser;

import java.util.List;

public class GroupEnvlpRankParser extends SuperParser {

    private List<EnvlpRankParser> envelopeRankList;

    /**
     * The accessors expose the bean property envlpRankParserList while the field is named
     * envelopeRankList, so mapping by accessor and mapping by field see different names.
     */
    public List<EnvlpRankParser> getEnvlpRankParserList() {
        return envelopeRankList;
    }

    public void setEnvlpRankParserList(List<EnvlpRankParser> envelopeRankList) {
        this.envelopeRankList = envelopeRankList;
    }
}
