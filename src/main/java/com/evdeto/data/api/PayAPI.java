/*
 * Declares the payment and wallet endpoints as a Retrofit service: each method sends a
 * form-encoded POST to a path under account/ or group/, passes its parameters as named form
 * fields, and returns an RxJava Observable of the parsed body wrapped in a Result. All eight
 * methods take clientSign as their last field. PayAPIImp implements this interface by forwarding
 * to another PayAPI after routing each call through a signing aspect.
 */
package com.evdeto.data.api;

import com.evdeto.data.api.model.payParser.ALiParser;
import com.evdeto.data.api.model.payParser.CashflowParser;
import com.evdeto.data.api.model.payParser.CreateWithdrawalsTradeParser;
import com.evdeto.data.api.model.payParser.ExtraMoneyParser;
import com.evdeto.data.api.model.payParser.GroupOrderParser;
import com.evdeto.data.api.model.payParser.PayDetail;
import com.evdeto.data.api.model.payParser.WithdrawalsAuditedParser;
import com.evdeto.data.api.model.payParser.WithdrawalsAuditingParser;

import retrofit.Result;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

public interface PayAPI {

    /**
     * 服务端支付数据记录接口-支付宝
     *
     *
     * @return
     */
    @FormUrlEncoded
    @POST("account/RecordPay.html")
    Observable<Result<ALiParser>>
    recordPay(
            @Field("tradeId") String tradeId,
            @Field("tradeType") String tradeType,
            @Field("payType") String payType,
            @Field("clientSign") String clientSign
    );

    /**
     * 创建申请提现交易流水记录接口
     *
     * @param payAccount
     * @param accountName
     * @param payType
     * @param money
     * @param clientSign
     * @return
     */
    @FormUrlEncoded
    @POST("account/CreateWithdrawalsTrade.html")
    Observable<Result<CreateWithdrawalsTradeParser>>
    createWithdrawalsTrade(
            @Field("payAccount") String payAccount,
            @Field("accountName") String accountName,
            @Field("payType") String payType,
            @Field("money") String money,
            @Field("clientSign") String clientSign
    );

    /**
     * 获取钱包流水接口
     */
    @FormUrlEncoded
    @POST("account/Cashflow.html")
    Observable<Result<CashflowParser>>
    cashflow(
            @Field("pageNo") String pageNo,
            @Field("pageSize") String pageSize,
            @Field("clientSign") String clientSign
    );

    /**
     * 待审核提现接口
     *
     * @param pageNo
     * @param pageSize
     * @param clientSign
     * @return
     */
    @FormUrlEncoded
    @POST("account/Auditing.html")
    Observable<Result<WithdrawalsAuditingParser>>
    auditing(
            @Field("pageNo") String pageNo,
            @Field("pageSize") String pageSize,
            @Field("clientSign") String clientSign
    );

    /**
     * 已经提现成功接口
     *
     * @param pageNo
     * @param pageSize
     * @param clientSign
     * @return
     */
    @FormUrlEncoded
    @POST("account/Audited.html")
    Observable<Result<WithdrawalsAuditedParser>>
    audited(
            @Field("pageNo") String pageNo,
            @Field("pageSize") String pageSize,
            @Field("clientSign") String clientSign
    );

    /**
     * 获取详情接口
     *
     * @param tradeId
     * @param tradeType
     * @param clientSign
     * @return
     */
    @FormUrlEncoded
    @POST("account/PayDetail.html")
    Observable<Result<PayDetail>>
    payDetail(
            @Field("tradeId") String tradeId,
            @Field("tradeType") String tradeType,
            @Field("clientSign") String clientSign
    );

    /**
     * 创建活动交易流水记录
     * @param groupId
     * @param custId
     * @param clientSign
     * @return
     */
    @FormUrlEncoded
    @POST("group/CreateGroupTrade.html")
    Observable<Result<GroupOrderParser>>
    getOrderParser(
            @Field("groupId") String groupId,
            @Field("custId") String custId,
            @Field("clientSign") String clientSign
    );


    /**
     * 钱包余额支付接口
     */
    @FormUrlEncoded
    @POST("account/BalancePay.html")
    Observable<Result<ExtraMoneyParser>>
    getExtraMoney(
            @Field("tradeId") String tradeId,
            @Field("tradeType") String tradeType,
            @Field("payType") String payType,
            @Field("clientSign") String clientSign
    );

}
