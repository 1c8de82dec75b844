package com.evdeto.data.api.model.payParser;

import com.evdeto.data.api.model.SuperParser;

import java.io.Serializable;

//申请提现
public class CreateWithdrawalsTradeParser extends SuperParser implements Serializable {
}
