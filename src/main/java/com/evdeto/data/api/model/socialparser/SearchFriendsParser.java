/*
 * Carries a list of SearchParser entries named custList on top of SuperParser's fields; unlike
 * RecommendParserList it is not marked Serializable.
 */
package com.evdeto.data.api.model.socialparser;

import com.evdeto.data.api.model.SuperParser;

import java.util.List;

public class SearchFriendsParser extends SuperParser {

    private List<SearchParser> custList;

    public List<SearchParser> getCustList() {
        return custList;
    }

    public void setCustList(List<SearchParser> custList) {
        this.custList = custList;
    }
}
