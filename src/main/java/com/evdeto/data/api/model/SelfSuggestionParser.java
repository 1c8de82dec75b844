package com.evdeto.data.api.model;

import java.io.Serializable;

//我的意见反馈
public class SelfSuggestionParser extends SuperParser implements Serializable {
}
