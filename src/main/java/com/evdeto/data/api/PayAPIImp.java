/*
 * Wraps another PayAPI so that each endpoint call passes through AutoSignAspect. Every public
 * method builds a JoinPoint from a static part prepared once in the static initializer. It packs
 * this instance, its arguments and that join point into a method-specific AroundClosure, and casts
 * whatever aspect.sign returns for the linked closure to Observable. When a closure runs, it calls
 * the matching static ...Around method, which forwards the captured arguments to the wrapped
 * payAPI and returns its Observable. Throwables raised along the way are passed on through
 * rethrow.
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

import org.drasalio.gintonic.annotation.AutoSign;
import org.drasalio.gintonic.aspect.AutoSignAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import retrofit.Result;
import retrofit.http.Field;

import rx.Observable;

/**
 * Each endpoint is handled by four cooperating pieces: a static join-point part, a wrapper method
 * here, a closure class whose state layout matches the wrapper's array, and a static ...Around
 * forwarder. Adding or changing an endpoint means keeping all four in step.
 */
public class PayAPIImp implements PayAPI {
    /**
     * One static join-point part per endpoint; each is null until initStaticParts runs in the
     * static initializer and is not reassigned afterwards.
     */
    private static JoinPoint.StaticPart recordPayPart = null;
    private static JoinPoint.StaticPart createWithdrawalsTradePart = null;
    private static JoinPoint.StaticPart cashflowPart = null;
    private static JoinPoint.StaticPart auditingPart = null;
    private static JoinPoint.StaticPart auditedPart = null;
    private static JoinPoint.StaticPart payDetailPart = null;
    private static JoinPoint.StaticPart getOrderParserPart = null;
    private static JoinPoint.StaticPart getExtraMoneyPart = null;
    /**
     * Delegate that performs the requests; the ...Around forwarders are its only readers here.
     */
    private PayAPI payAPI;

    static {
        // Class initialization completes before any constructor or static method runs, so every
        // wrapper finds its part already built.
        initStaticParts();
    }

    // 为每个签名方法构建静态连接点
    private static void initStaticParts() {
        // Each makeMethodSig call describes one wrapper: a modifiers string, name, declaring type,
        // colon-separated parameter types and names, an empty exception list and the return type.
        // Keep these in step with the real parameter lists so the aspect sees accurate metadata.
        Factory factory = new Factory("PayAPIImp.java", PayAPIImp.class);
        recordPayPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "recordPay", "com.evdeto.data.api.PayAPIImp",
                "java.lang.String:java.lang.String:java.lang.String:java.lang.String",
                "tradeId:tradeType:payType:clientSign", "", "rx.Observable"), 29);
        // Five-parameter signature; the names list must stay in the same order as the types list.
        createWithdrawalsTradePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "createWithdrawalsTrade", "com.evdeto.data.api.PayAPIImp",
                "java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String",
                "payAccount:accountName:payType:money:clientSign", "", "rx.Observable"), 40);
        cashflowPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "cashflow", "com.evdeto.data.api.PayAPIImp",
                "java.lang.String:java.lang.String:java.lang.String", "pageNo:pageSize:clientSign", "", "rx.Observable"),
                50);
        auditingPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "auditing", "com.evdeto.data.api.PayAPIImp",
                "java.lang.String:java.lang.String:java.lang.String", "pageNo:pageSize:clientSign", "", "rx.Observable"),
                59);
        auditedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "audited", "com.evdeto.data.api.PayAPIImp",
                "java.lang.String:java.lang.String:java.lang.String", "pageNo:pageSize:clientSign", "", "rx.Observable"),
                68);
        payDetailPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "payDetail", "com.evdeto.data.api.PayAPIImp",
                "java.lang.String:java.lang.String:java.lang.String", "tradeId:tradeType:clientSign", "",
                "rx.Observable"), 77);
        getOrderParserPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getOrderParser", "com.evdeto.data.api.PayAPIImp",
                "java.lang.String:java.lang.String:java.lang.String", "groupId:custId:clientSign", "", "rx.Observable"),
                85);
        getExtraMoneyPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getExtraMoney", "com.evdeto.data.api.PayAPIImp",
                "java.lang.String:java.lang.String:java.lang.String:java.lang.String",
                "tradeId:tradeType:payType:clientSign", "", "rx.Observable"), 91);
    }

    /**
     * A null delegate is accepted here and only fails, with a NullPointerException, when a
     * forwarder dereferences it.
     */
    public PayAPIImp(PayAPI payAPI) {
        this.payAPI = payAPI;
    }

    /**
     * Reached through RecordPayClosure.run with the captured values. It calls the delegate, not
     * this wrapper, so the call does not re-enter recordPay or the aspect.
     */
    static final Observable recordPayAround(PayAPIImp inst, String tradeId, String tradeType, String payType,
            String clientSign, JoinPoint thisJoinPoint) {
        return inst.payAPI.recordPay(tradeId, tradeType, payType, clientSign);
    }

    @Override
    @AutoSign
    public Observable<Result<ALiParser>>
    recordPay(
            @Field("tradeId") String tradeId,
            @Field("tradeType") String tradeType,
            @Field("payType") String payType,
            @Field("clientSign") String clientSign
    ) {
        try {
            // The join point names this as both the executing and the target object and carries
            // the arguments in declaration order, giving the aspect the call's signature and
            // values.
            JoinPoint point = Factory.makeJP(recordPayPart, this, this,
                    new Object[]{tradeId, tradeType, payType, clientSign});
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            // Index 0 is this, 1 to 4 are the arguments and 5 is the join point, so clientSign
            // sits at 4; RecordPayClosure reads these same indices.
            Object[] state = {this, tradeId, tradeType, payType, clientSign, point};
            // 69648 为 AspectJ 的闭包标志位
            return (Observable) aspect.sign(new RecordPayClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow lets a checked Throwable from the aspect escape without a throws clause, and
            // the throw keyword tells the compiler this branch never completes normally.
            throw rethrow(thrown);
        }
    }

    static final Observable createWithdrawalsTradeAround(PayAPIImp inst, String payAccount,
            String accountName, String payType, String money, String clientSign, JoinPoint thisJoinPoint) {
        // Forwards the five withdrawal arguments unchanged and in the same order to the delegate.
        return inst.payAPI.createWithdrawalsTrade(payAccount, accountName, payType, money, clientSign);
    }

    @Override
    @AutoSign
    public Observable<Result<CreateWithdrawalsTradeParser>>
    createWithdrawalsTrade(
            @Field("payAccount") String payAccount,
            @Field("accountName") String accountName,
            @Field("payType") String payType,
            @Field("money") String money,
            @Field("clientSign") String clientSign
    ) {
        try {
            JoinPoint point = Factory.makeJP(createWithdrawalsTradePart, this, this,
                    new Object[]{payAccount, accountName, payType, money, clientSign});
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            // Five arguments give seven slots; the join point lands at index 6, where
            // CreateWithdrawalsTradeClosure expects it.
            Object[] state = {this, payAccount, accountName, payType, money, clientSign, point};
            // The result of aspect.sign is cast to the raw Observable, so a result of another type
            // fails here with ClassCastException.
            return (Observable) aspect.sign(new CreateWithdrawalsTradeClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final Observable cashflowAround(PayAPIImp inst, String pageNo, String pageSize, String clientSign,
            JoinPoint thisJoinPoint) {
        return inst.payAPI.cashflow(pageNo, pageSize, clientSign);
    }

    @Override
    @AutoSign
    public Observable<Result<CashflowParser>>
    cashflow(
            @Field("pageNo") String pageNo,
            @Field("pageSize") String pageSize,
            @Field("clientSign") String clientSign
    ) {
        try {
            // With three arguments the state needs five slots, with the join point at index 4,
            // which is the layout CashflowClosure reads.
            JoinPoint point = Factory.makeJP(cashflowPart, this, this, new Object[]{pageNo, pageSize, clientSign});
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            Object[] state = {this, pageNo, pageSize, clientSign, point};
            return (Observable) aspect.sign(new CashflowClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final Observable auditingAround(PayAPIImp inst, String pageNo, String pageSize, String clientSign,
            JoinPoint thisJoinPoint) {
        return inst.payAPI.auditing(pageNo, pageSize, clientSign);
    }

    @Override
    @AutoSign
    public Observable<Result<WithdrawalsAuditingParser>>
    auditing(
            @Field("pageNo") String pageNo,
            @Field("pageSize") String pageSize,
            @Field("clientSign") String clientSign
    ) {
        try {
            // auditing and audited share the same argument list, so only the static part and the
            // closure class tell them apart; swapping either would describe or run the wrong
            // endpoint.
            JoinPoint point = Factory.makeJP(auditingPart, this, this, new Object[]{pageNo, pageSize, clientSign});
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            Object[] state = {this, pageNo, pageSize, clientSign, point};
            return (Observable) aspect.sign(new AuditingClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final Observable auditedAround(PayAPIImp inst, String pageNo, String pageSize, String clientSign,
            JoinPoint thisJoinPoint) {
        return inst.payAPI.audited(pageNo, pageSize, clientSign);
    }

    @Override
    @AutoSign
    public Observable<Result<WithdrawalsAuditedParser>>
    audited(
            @Field("pageNo") String pageNo,
            @Field("pageSize") String pageSize,
            @Field("clientSign") String clientSign
    ) {
        try {
            // Uses auditedPart, not auditingPart, so the aspect sees the audited signature.
            JoinPoint point = Factory.makeJP(auditedPart, this, this, new Object[]{pageNo, pageSize, clientSign});
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            Object[] state = {this, pageNo, pageSize, clientSign, point};
            return (Observable) aspect.sign(new AuditedClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final Observable payDetailAround(PayAPIImp inst, String tradeId, String tradeType,
            String clientSign, JoinPoint thisJoinPoint) {
        // Takes three arguments only; payDetail sends no payType, unlike recordPay and
        // getExtraMoney.
        return inst.payAPI.payDetail(tradeId, tradeType, clientSign);
    }

    @Override
    @AutoSign
    public Observable<Result<PayDetail>>
    payDetail(
            @Field("tradeId") String tradeId,
            @Field("tradeType") String tradeType,
            @Field("clientSign") String clientSign
    ) {
        try {
            JoinPoint point = Factory.makeJP(payDetailPart, this, this, new Object[]{tradeId, tradeType, clientSign});
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            Object[] state = {this, tradeId, tradeType, clientSign, point};
            // PayDetailClosure reads slots 0 to 4 in this exact order.
            return (Observable) aspect.sign(new PayDetailClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final Observable getOrderParserAround(PayAPIImp inst, String groupId, String custId,
            String clientSign, JoinPoint thisJoinPoint) {
        return inst.payAPI.getOrderParser(groupId, custId, clientSign);
    }

    @Override
    @AutoSign
    public Observable<Result<GroupOrderParser>>
    getOrderParser(
            @Field("groupId") String groupId,
            @Field("custId") String custId,
            @Field("clientSign") String clientSign
    ) {
        try {
            // The argument array mirrors groupId, custId, clientSign, so the aspect reads them at
            // join-point argument positions 0, 1 and 2.
            JoinPoint point = Factory.makeJP(getOrderParserPart, this, this, new Object[]{groupId, custId, clientSign});
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            Object[] state = {this, groupId, custId, clientSign, point};
            return (Observable) aspect.sign(new GetOrderParserClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final Observable getExtraMoneyAround(PayAPIImp inst, String tradeId, String tradeType,
            String payType, String clientSign, JoinPoint thisJoinPoint) {
        // Same argument order as recordPay, so the two forwarders differ only in the delegate
        // method they call.
        return inst.payAPI.getExtraMoney(tradeId, tradeType, payType, clientSign);
    }

    @Override
    @AutoSign
    public Observable<Result<ExtraMoneyParser>>
    getExtraMoney(
            @Field("tradeId") String tradeId,
            @Field("tradeType") String tradeType,
            @Field("payType") String payType,
            @Field("clientSign") String clientSign
    ) {
        try {
            JoinPoint point = Factory.makeJP(getExtraMoneyPart, this, this,
                    new Object[]{tradeId, tradeType, payType, clientSign});
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            // Six slots with the join point at index 5, matching GetExtraMoneyClosure.
            Object[] state = {this, tradeId, tradeType, payType, clientSign, point};
            return (Observable) aspect.sign(new GetExtraMoneyClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // 不经声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the cast is erased and the
        // original Throwable, checked or not, propagates with its type and stack trace; the
        // declared return value is never produced.
        throw (T) thrown;
    }
}
