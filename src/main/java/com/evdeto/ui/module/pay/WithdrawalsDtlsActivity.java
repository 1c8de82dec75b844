/*
 * Shows one withdrawal's amount, status, order code, creation date and time. The trade id comes
 * from an intent extra and is passed to the payDetail request with the withdrawal trade type. The
 * response goes through the shared error and success transformers and is then written into the
 * bound text views on the main thread. Any error that reaches the subscriber shows a generic error
 * toast.
 */
package com.evdeto.ui.module.pay;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.evdeto.BeileCST;
import com.evdeto.R;
import com.evdeto.data.api.PayAPI;
import com.evdeto.data.api.model.payParser.PayDetail;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.components.BaseActivity;

import java.text.SimpleDateFormat;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 提现详情ac
 */
public class WithdrawalsDtlsActivity extends BaseActivity {

    /**
     * Intent extra key for the withdrawal's trade id, read in init.
     */
    public static final String TRADE_ID = "trade_id";
    @Bind(R.id.money_num)
    TextView moneyNum;
    @Bind(R.id.trade_status)
    TextView tradeStatus;
    @Bind(R.id.trade_date)
    TextView tradeDate;
    @Bind(R.id.trade_time)
    TextView tradeTime;
    @Bind(R.id.order_code)
    TextView orderCode;
    @Bind(R.id.questionL)
    RelativeLayout questionL;
    @Inject
    PayAPI payAPI;
    @Inject
    RxCompenent rxCompenent;


    /**
     * Injection must come before initData, which uses payAPI and rxCompenent. init must also come
     * before initData, because initData sends tradeId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals_details);
        getActivityGraph().inject(this);
        setTitle("提现详情");
        init();
        initData();
        setListener();
    }

    void init() {
        tradeId = getIntent().getStringExtra(TRADE_ID);
    }

    /**
     * tradeId is null if the caller left out the extra, and it is sent as is. observeOn switches
     * to the main thread before the views are touched. Errors skip the view updates and reach
     * defErr.
     */
    void initData() {
        getSubscriptions().add(payAPI.payDetail(tradeId, BeileCST.ACCOUNT_TRADE_TYPE_IS_WITHDRAWALS.toString(), "").share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<PayDetail>applyErrProcess())
                .compose(rxCompenent.<PayDetail>applySuccessProcess())
                .subscribe(new Action1<PayDetail>() {
                               @Override
                               public void call(PayDetail parser) {

                                   moneyNum.setText(parser.getMoney().toString());
                                   tradeStatus.setText(parser.getStatus());
                                   orderCode.setText(parser.getTradeId().toString());
                                   // The same creation timestamp is formatted twice: once as a
                                   // zero-padded month and day with Chinese unit characters, and
                                   // once as 24-hour hours and minutes, so 14:05 shows as "14:05".
                                   SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
                                   tradeDate.setText(sdf.format(parser.getGmtCreated()));

                                   sdf = new SimpleDateFormat("HH:mm");
                                   tradeTime.setText(sdf.format(parser.getGmtCreated()));
                               }
                           }
                        , defErr));
    }

    void setListener() {

    }

    private String tradeId;


    /**
     * Error callback for the detail request. It shows the default error string resource as a short
     * toast.
     */
    Action1<Throwable> defErr = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            Toast.makeText(WithdrawalsDtlsActivity.this, getResources().getString(R.string.default_err_info), Toast.LENGTH_SHORT).show();
        }
    };
}
