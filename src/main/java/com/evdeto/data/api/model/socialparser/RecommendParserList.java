/*
 * Carries a list of RecommendParser entries named custList on top of SuperParser's fields, with a
 * plain getter and setter; it is null until set.
 */
package com.evdeto.data.api.model.socialparser;

import com.evdeto.data.api.model.SuperParser;

import java.io.Serializable;
import java.util.List;

public class RecommendParserList extends SuperParser implements Serializable {

    private List<RecommendParser> custList;

    public List<RecommendParser> getCustList() {
        return custList;
    }

    public void setCustList(List<RecommendParser> custList) {
        this.custList = custList;
    }
}
