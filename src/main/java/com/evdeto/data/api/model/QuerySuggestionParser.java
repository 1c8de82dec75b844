package com.evdeto.data.api.model;

import java.io.Serializable;

//意见反馈 查询
public class QuerySuggestionParser extends SuperParser implements Serializable {
}
