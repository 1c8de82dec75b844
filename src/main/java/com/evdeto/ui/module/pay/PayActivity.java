/*
 * Runs an Alipay payment for a group trade as soon as the screen is created. It asks the server to
 * create the trade, decrypts the returned order info and hands it to the Alipay PayTask, then
 * reports the outcome to the server and to the user. One shared RxJava pipeline produces an
 * AlipayResult and feeds two branches that split on the same status test. Status "9000" goes on to
 * record the payment through payAPI and closes the screen, while any other status gets a toast.
 * The tradeId field carries the created trade's id from the payment step to the recording step.
 */
package com.evdeto.ui.module.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.evdeto.BeileCST;
import com.evdeto.data.api.ChallengeAPI;
import com.evdeto.data.api.PayAPI;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.api.model.challengeParser.CreateGroupTradeParser;
import com.evdeto.data.api.model.payParser.ALiParser;
import com.evdeto.data.rxjava.ErrCallback;
import com.evdeto.data.rxjava.Funcs;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.util.DESEncrypt;
import com.evdeto.util.pay.AlipayResult;

import javax.inject.Inject;

import retrofit.Result;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PayActivity extends BaseActivity {

    @Inject
    RxCompenent rxCompenent;
    @Inject
    ChallengeAPI challengeAPI;
    @Inject
    PayAPI payAPI;

    /**
     * Starts empty and is set from the created trade in the payment step; the success branch reads
     * it when recording the payment.
     */
    private String tradeId = "";
    public static final String PAY_TYPE = "pay_type";
    public static final String TRADE_TYPE = "trade_type";
    /**
     * The same key decrypts the server's order info and encrypts every field sent to recordPay.
     */
    private static final String DES_KEY = "DES_KEY_PLACEHOLDER";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before setListener, because building the pipeline reads
        // challengeAPI, payAPI and rxCompenent at once.
        getActivityGraph().inject(this);
        init();
        setListener();
    }

    void init() {

    }

    /**
     * Subscribing both branches here, from onCreate, starts the trade creation and the payment as
     * soon as the activity is created.
     */
    void setListener() {
        /**
         * 支付宝的流式入口
         */
        Observable<AlipayResult> alipayObservable = challengeAPI.createGroupTrade(String.valueOf(1), String.valueOf(1), "")
                .share()
                .subscribeOn(Schedulers.io())
                .compose(rxCompenent.applyBackgrandErrProcess(new ErrCallback() {
                    @Override
                    public void call(SuperParser result) {
                        Toast.makeText(PayActivity.this, "提交失败", Toast.LENGTH_LONG).show();
                    }
                }))
                .compose(rxCompenent.applySuccessProcess()) //这是流试入口
                .observeOn(Schedulers.io())
                .map(new Func1<CreateGroupTradeParser, AlipayResult>() {
                    @Override
                    public AlipayResult call(CreateGroupTradeParser createGroupTradeParser) {
                        // PayTask is given this Activity, and pay returns its result string
                        // synchronously, which is why this map runs after
                        // observeOn(Schedulers.io()) and not on the main thread.
                        PayTask alipay = new PayTask(PayActivity.this); //生成支付请求
                        tradeId = createGroupTradeParser.getTradeId();
                        // The pay info from the server is DES-encrypted and is decrypted with
                        // DES_KEY before it is passed to pay as order info.
                        String orderInfo = DESEncrypt.decrypt(createGroupTradeParser.getPayInfo(), DES_KEY);
                        String result = alipay.pay(orderInfo, true);
                        AlipayResult alipayResult = new AlipayResult(result);
                        Log.e("我看看调了几次", result);
                        return alipayResult;
                    }
                })
                .share();
        /**
         * 成功
         */
        alipayObservable.filter(new Func1<AlipayResult, Boolean>() {
            @Override
            public Boolean call(AlipayResult alipayResult) {
                // Only status "9000" passes, so only a successful payment is recorded with the
                // server.
                return alipaySuccess(alipayResult);
            }
        })
                .flatMap(new Func1<AlipayResult, Observable<Result<ALiParser>>>() { //这步是对后台进行呼叫
                    @Override
                    public Observable<Result<ALiParser>> call(AlipayResult alipayResult) {
                        // Reads the tradeId stored by the payment map, which has already run
                        // because this step consumes its output. All three values are
                        // DES-encrypted; the trade type is fixed at "1" and the pay type comes
                        // from BeileCST.
                        String sTradeId = DESEncrypt.encrypt(tradeId, DES_KEY);
                        String sTradeType = DESEncrypt.encrypt("1", DES_KEY);
                        String sPayType = DESEncrypt.encrypt(BeileCST.PAY_TYPE_IS_ALIPAY.toString(), DES_KEY);
                        return payAPI.recordPay(sTradeId, sTradeType, sPayType, "");
                    }
                })
                .share()
                .compose(rxCompenent.applyBackgrandErrProcess(new ErrCallback() {
                    // Same failure toast as for trade creation, here for a failed recordPay call
                    // after Alipay has already reported success.
                    @Override
                    public void call(SuperParser result) {
                        Toast.makeText(PayActivity.this, "提交失败", Toast.LENGTH_LONG).show();
                    }
                }))
                .compose(rxCompenent.applySuccessProcess()).subscribe(alipaySuccess);
        /**
         * 失败
         */
        alipayObservable.asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Funcs.not(new Func1<AlipayResult, Boolean>() {
                    @Override
                    public Boolean call(AlipayResult alipayResult) {
                        // Same test as the success filter; the enclosing Funcs.not routes the
                        // non-9000 results here, and observeOn(mainThread) above puts alipayErr's
                        // toasts on the main thread.
                        return alipaySuccess(alipayResult);
                    }
                }))
                .subscribe(alipayErr);
    }

    /**
     * Receives the processed recordPay response. It unsubscribes on its first item or error, so
     * the toast and finish happen at most once; a recorded payment closes the activity, while an
     * error leaves it open with a failure toast.
     */
    RxSubscriber<SuperParser> alipaySuccess = new RxSubscriber<SuperParser>() {
        @Override
        public void onNext(SuperParser superParser) {
            super.onNext(superParser);
            Log.e("alipaySuccess", "支付成功");
            this.unsubscribe();
            Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
            PayActivity.this.finish();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e("alipaySuccess", "err");
            this.unsubscribe();
            Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Handles payment results that fail the 9000 test: status "8000" shows a toast that the result
     * is still being confirmed, and any other status shows a failure toast. It unsubscribes after
     * its first item, so it reacts to one result only.
     */
    RxSubscriber<AlipayResult> alipayErr = new RxSubscriber<AlipayResult>() {
        @Override
        public void onNext(AlipayResult alipayResult) {
            super.onNext(alipayResult);
            Log.e("alipayErr", alipayResult.getResultStatus());
            this.unsubscribe();
            alipayResult.getResultStatus();
            if (TextUtils.equals(alipayResult.getResultStatus(), "8000"))
                Toast.makeText(PayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(Throwable e) {
            // An error here is only logged, with no toast, before the subscriber unsubscribes.
            super.onError(e);
            Log.e("alipayErr", "onError");
            this.unsubscribe();
        }
    };

    /**
     * True only for status "9000"; TextUtils.equals returns false for a null status, so such a
     * result goes down the failure branch.
     */
    static Boolean alipaySuccess(AlipayResult alipayResult) {
        return TextUtils.equals(alipayResult.getResultStatus(), "9000") ? true : false;
    }
}
