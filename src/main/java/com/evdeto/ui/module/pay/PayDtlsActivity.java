/*
 * Shows the details of one trade, fetched from the server by id. onCreate sets the layout, binds
 * the views, injects dependencies and reads the trade id, trade type and account type from the
 * launching Intent. It then requests payDetail and fills the title, amount, status, order code,
 * date and time fields on the main thread. The account type only chooses the screen title, and a
 * failed request shows the default error toast.
 */
package com.evdeto.ui.module.pay;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.BeileCST;
import com.evdeto.R;
import com.evdeto.data.api.PayAPI;
import com.evdeto.data.api.model.payParser.PayDetail;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.components.BaseActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PayDtlsActivity extends BaseActivity {

    @Inject
    RxCompenent rxCompenent;
    @Inject
    PayAPI payAPI;
    @Bind(R.id.pay_title)
    TextView payTitle;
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
    @Bind(R.id.income_money)
    TextView incomeMoney;

    private String tradeId;
    private String tradeType;
    private Short accountType;   //收入或支出

    /**
     * Intent extra keys a caller sets when starting this screen; a missing trade id or type
     * reaches payDetail as null.
     */
    public final static String TRADE_ID = "trade_id";
    public final static String TRADE_TYPE = "trade_type";
    public final static String ACCOUNT_TYPE = "account_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and injection and init must run before
        // initData, which uses payAPI and tradeId.
        setContentView(R.layout.activity_pay_details);
        ButterKnife.bind(this);
        getActivityGraph().inject(this);
        init();
        initData();
        setListener();
    }

    void init() {
        // Defaults to 0 when no account type was passed; any value not equal to
        // BeileCST.ACCOUNT_TYPE_INCOME gets the expense title.
        accountType = getIntent().getShortExtra(ACCOUNT_TYPE, Short.valueOf("0"));
        tradeId = getIntent().getStringExtra(TRADE_ID);
        tradeType = getIntent().getStringExtra(TRADE_TYPE);
        if (BeileCST.ACCOUNT_TYPE_INCOME.equals(accountType)) {
            setTitle("收入详情");
        } else setTitle("支出详情");
    }

    /**
     * Serves as the onError handler of the detail request, so any error reaching the subscriber
     * shows the app's default error string.
     */
    Action1<Throwable> defErr = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            Toast.makeText(PayDtlsActivity.this, PayDtlsActivity.this.getResources().getString(R.string.default_err_info), Toast.LENGTH_SHORT).show();
        }
    };

    void initData() {
        // The subscription is kept in the activity's subscription set, and observeOn(mainThread)
        // comes before the processing steps so the view updates below run on the main thread.
        getSubscriptions().add(payAPI.payDetail(tradeId, tradeType, "").share()
                .observeOn(AndroidSchedulers.mainThread()).compose(rxCompenent.applyErrProcess())
                .compose(rxCompenent.applySuccessProcess())
                .subscribe(new Action1<PayDetail>() {
                    @Override
                    public void call(PayDetail payDetail) {
                        payTitle.setText(payDetail.getSubject());
                        moneyNum.setText(payDetail.getMoney().toString());
                        tradeStatus.setText(payDetail.getStatus());
                        orderCode.setText(payDetail.getTradeId().toString());
                        // Both formats use the device's default time zone; for example, a creation
                        // time of 5 March at 14:07 shows as 03月05日 and 14:07.
                        DateFormat dateFormat = new SimpleDateFormat("MM月dd日");
                        String date = dateFormat.format(payDetail.getGmtCreated());
                        tradeDate.setText(date);
                        dateFormat = new SimpleDateFormat("HH:mm");
                        String time = dateFormat.format(payDetail.getGmtCreated());
                        tradeTime.setText(time);
                    }
                }, defErr));
    }

    void setListener() {
    }

}
