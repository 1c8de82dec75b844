/*
 * Lets the user withdraw part of a balance to a stored payout account. The balance comes in
 * through an intent extra. The account and real name are read from persisted preferences and
 * decrypted for display, and both can be edited through a dialog that writes them back encrypted.
 * A text watcher keeps the amount field to a money format. Taps on the submit view are throttled,
 * checked by validParams, and then turned into an encrypted createWithdrawalsTrade request that
 * runs through the shared network, error and success transformers before the result toasts are
 * shown.
 */
package com.evdeto.ui.module.pay;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.BeileCST;
import com.evdeto.R;
import com.evdeto.data.api.PayAPI;
import com.evdeto.data.api.model.payParser.CreateWithdrawalsTradeParser;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.di.prefs.user.AccountName;
import com.evdeto.di.prefs.user.PayAccount;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.widget.PayAccountDialog;
import com.evdeto.util.DESEncrypt;
import com.f2prateek.rx.preferences.Preference;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit.Result;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 提现
 */
public class WithdrawalsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for the available balance, read as a double in init.
     */
    public static final String BALANCE = "balance";

    @Inject
    Navigator navigator;
    @Bind(R.id.money_count)
    EditText moneyCount;
    private String payAccount;
    private String accountName;
    /**
     * Upper bound for a withdrawal. If the caller omits the BALANCE extra it stays 0, so
     * validParams rejects every amount of 2 or more as "balance insufficient".
     */
    private double balance = 0;
    @Bind(R.id.epay_account)
    TextView epayAccount;
    @Bind(R.id.modifyBtn)
    TextView modifyBtn;
    @Bind(R.id.cash_request)
    TextView cashRequest;
    @Bind(R.id.order_question)
    TextView orderQuestion;
    @Inject
    PayAPI payAPI;
    @Inject
    RxCompenent rxCompenent;
    /**
     * Persisted store for the payout account and the real name. init reads them once, and
     * setPayAccount and setAccountName overwrite them, so a value edited in the dialog is still
     * there on the next launch.
     */
    @Inject
    @PayAccount
    Preference<String> rxPayAccount;
    @Inject
    @AccountName
    Preference<String> rxAccountName;

    /**
     * Order matters here. The layout must be set before ButterKnife.bind can find views, and
     * injection must run before init because init reads the injected preferences. setListener
     * comes last because its click pipeline captures payAPI and rxCompenent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals);
        ButterKnife.bind(this);
        getActivityGraph().inject(this);
        init();
        setListener();
        Toast.makeText(this, "每次提现金额至少2元", Toast.LENGTH_LONG).show();
    }

    /**
     * A missing balance extra gives 0. The account text is filled only when a stored account
     * exists, and the account view is made visible only when a stored name exists.
     */
    void init() {
        balance = getIntent().getDoubleExtra(BALANCE, 0);
        payAccount = rxPayAccount.get();
        accountName = rxAccountName.get();
        // stored values are kept encrypted in the preferences
        if (!TextUtils.isEmpty(payAccount)) {
            payAccount = DESEncrypt.decrypt(payAccount, "DES_KEY_PLACEHOLDER");
            epayAccount.setText(payAccount);
        }
        if (!TextUtils.isEmpty(accountName)) {
            accountName = DESEncrypt.decrypt(accountName, "DES_KEY_PLACEHOLDER");
            epayAccount.setVisibility(View.VISIBLE);
        }
        orderQuestion.setOnClickListener(this);
    }

    void setListener() {
        modifyBtn.setOnClickListener(this);
        epayAccount.setOnClickListener(this);
        // Only onTextChanged does work. Each setText inside it fires this watcher again, so every
        // rule must leave text that the other rules accept.
        moneyCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // The rules run in order: cut to two decimals, then fix a leading point, then drop
            // digits after a leading zero. The cursor is moved to the end, or to position 2 or 1,
            // after each rewrite.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // at most two decimal places
                if (s.toString().contains(".")) {
                    // Counts the characters after the point. For "12.345" the length is 6 and the
                    // point is at index 2, so 6-1-2 = 3 > 2 and the text is cut to index 5, giving
                    // "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        moneyCount.setText(s);
                        moneyCount.setSelection(s.length());
                    }
                }
                // a leading "." becomes "0."
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    moneyCount.setText(s);
                    moneyCount.setSelection(2);
                }

                // no further digits after a leading zero unless a "." follows
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        moneyCount.setText(s.subSequence(0, 1));
                        moneyCount.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Only the first tap in each one-second window passes. Taps that fail validParams are
        // dropped before any request is made, and each tap that passes starts one network call.
        // The subscription is added to the base class's list.
        getSubscriptions().add(RxView.clicks(cashRequest)
                .subscribeOn(AndroidSchedulers.mainThread())
                .throttleFirst(1, TimeUnit.SECONDS)
                .filter(validParams)
                .compose(rxCompenent.<Void, CreateWithdrawalsTradeParser>applyNetWorkProcess(new Func1<Void, Observable<Result<CreateWithdrawalsTradeParser>>>() {
                    @Override
                    public Observable<Result<CreateWithdrawalsTradeParser>> call(Void aVoid) {
                        // The account, name and amount are read when the tap fires, not when the
                        // pipeline is built. Edits made in the dialog or the amount field after
                        // onCreate are therefore the ones sent. Every argument but the last is
                        // encrypted before it is sent.
                        return payAPI.createWithdrawalsTrade(
                                DESEncrypt.encrypt(payAccount, "YOUR_DES_KEY"),
                                DESEncrypt.encrypt(accountName, "YOUR_DES_KEY"),
                                DESEncrypt.encrypt(BeileCST.PAY_TYPE_IS_ALIPAY.toString(), "YOUR_DES_KEY"),
                                DESEncrypt.encrypt(moneyCount.getText().toString(), "YOUR_DES_KEY"),
                                "");
                    }
                }))
                .compose(rxCompenent.<CreateWithdrawalsTradeParser>applyErrProcess("提现失败，请稍候再试"))
                .compose(rxCompenent.<CreateWithdrawalsTradeParser>applySuccessProcess())
                .subscribe(new RxSubscriber<CreateWithdrawalsTradeParser>() {
                    @Override
                    public void onNext(CreateWithdrawalsTradeParser createWithdrawalsTradeParser) {
                        super.onNext(createWithdrawalsTradeParser);
                        Toast.makeText(WithdrawalsActivity.this, "提现请求已提交，请耐心等候", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        Toast.makeText(WithdrawalsActivity.this, "提现失败，请稍候再试", Toast.LENGTH_LONG).show();
                    }
                })
        );

    }

    /**
     * The modify button and the account text both open the same dialog, prefilled with the current
     * plain values. Only the account-text branch also makes the account view visible after
     * confirming.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.order_question:
                navigator.toAboutUsualProblemActivity();
                break;
            case R.id.modifyBtn:
                PayAccountDialog.create(this).setDefAccount(payAccount).setDefName(accountName)
                        .setConfirmListener(new PayAccountDialog.ConfirmListener() {
                            @Override
                            public void onClick(View v, String payAccount, String accountName) {
                                setPayAccount(payAccount);
                                setAccountName(accountName);
                            }
                        }).show();
                break;
            case R.id.epay_account:
                PayAccountDialog.create(this).setDefAccount(payAccount).setDefName(accountName)
                        .setConfirmListener(new PayAccountDialog.ConfirmListener() {
                            @Override
                            public void onClick(View v, String payAccount, String accountName) {
                                setPayAccount(payAccount);
                                setAccountName(accountName);
                                epayAccount.setVisibility(View.VISIBLE);
                            }
                        }).show();
                break;
        }
    }

    /**
     * Updates the in-memory value used by the next request and the displayed text, and stores the
     * encrypted form so init can decrypt it on a later launch.
     */
    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
        epayAccount.setText(payAccount);
        rxPayAccount.set(DESEncrypt.encrypt(payAccount, "DES_KEY_PLACEHOLDER"));
    }

    /**
     * Same as setPayAccount, but it does not touch any view, because the name is never shown on
     * screen.
     */
    public void setAccountName(String accountName) {
        this.accountName = accountName;
        rxAccountName.set(DESEncrypt.encrypt(accountName, "DES_KEY_PLACEHOLDER"));
    }


    /**
     * Checks run in a fixed order and only the first failure is toasted: account, then name, then
     * empty amount, then the minimum of 2, then the balance. Returning false drops the tap from
     * the click pipeline.
     */
    Func1<Void, Boolean> validParams = new Func1<Void, Boolean>() {
        @Override
        public Boolean call(Void aVoid) {
            boolean valid = true;
            if (TextUtils.isEmpty(payAccount)) {
                Toast.makeText(WithdrawalsActivity.this, "支付宝账户不能为空", Toast.LENGTH_LONG).show();
                valid = false;
            } else if (TextUtils.isEmpty(accountName)) {
                Toast.makeText(WithdrawalsActivity.this, "支付宝实名不能为空", Toast.LENGTH_LONG).show();
                valid = false;
            } else if (moneyCount.getText() == null || TextUtils.isEmpty(moneyCount.getText().toString())) {
                Toast.makeText(WithdrawalsActivity.this, "请填入提现金额", Toast.LENGTH_LONG).show();
                valid = false;
            } else {
                // The watcher allows input such as "0.", which parses to 0.0 and fails the
                // minimum. With a balance of 10, "1.5" is rejected as below 2, "12" as over the
                // balance, and "5" passes.
                double money = Double.valueOf(moneyCount.getText().toString());
                if (money < 2) {
                    Toast.makeText(WithdrawalsActivity.this, "每次提现金额至少2元", Toast.LENGTH_LONG).show();
                    valid = false;
                } else if (money > balance) {
                    Toast.makeText(WithdrawalsActivity.this, "余额不足，无法提现", Toast.LENGTH_LONG).show();
                    valid = false;
                }
            }
            return valid;
        }
    };
}
