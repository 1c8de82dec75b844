package com.evdeto;

/**
 * Constants shared with the server. Form values are sent as text (.toString()); account types and
 * withdrawal statuses are compared with the beans' Short values.
 */
public final class BeileCST {

    //update/check.html platform
    public static final String ANDROID = "android";

    //server booleans are text "1" / "0" (UpdateInfoParser.getForceUpdate)
    public static final String TRUE = "1";

    //sensorRecord/AddRecord.html isRun: 是否慢跑
    public static final String IS_RUN = "1";

    //交易类型 tradeType: 活动报名 / 提现
    public static final String ACCOUNT_TRADE_TYPE_IS_GROUP = "1";
    public static final String ACCOUNT_TRADE_TYPE_IS_WITHDRAWALS = "2";

    //支付类型 payType: 1 余额，2 支付宝 (GroupOrderActivity payType)
    public static final String PAY_TYPE_IS_BALANCE = "1";
    public static final String PAY_TYPE_IS_ALIPAY = "2";

    //流水 accountType: 收入
    public static final Short ACCOUNT_TYPE_INCOME = 1;

    //提现状态: 提交审核、审核通过、提现成功、提现失败
    public static final Short WITHDRAWALS_STATUS_IS_SUBMITTED = 1;
    public static final Short WITHDRAWALS_STATUS_IS_AUDITING = 2;
    public static final Short WITHDRAWALS_STATUS_IS_SUCCESS = 3;
    public static final Short WITHDRAWALS_STATUS_IS_FAILE = 4;

    private BeileCST() {
    }
}
