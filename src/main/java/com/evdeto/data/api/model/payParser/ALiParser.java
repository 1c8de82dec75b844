package com.evdeto.data.api.model.payParser;

import com.evdeto.data.api.model.SuperParser;

import java.io.Serializable;

//支付宝支付 服务端记录
public class ALiParser extends SuperParser implements Serializable {
}
