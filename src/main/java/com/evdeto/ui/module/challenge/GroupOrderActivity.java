/*
 * Shows the order payment screen for joining a challenge group. It fills a summary from the
 * GroupDetailsParser passed in the intent, and a third-party user with no phone on record must
 * verify and bind a phone before paying. Tapping pay requests an order whose trade id, decrypted
 * pay info and decrypted balance fill a bottom dialog where balance or Alipay is chosen. Balance
 * payment is checked against that balance and then sent encrypted. Alipay runs the SDK on an io
 * thread and splits the result into a success branch that records the payment and a failure branch
 * that only shows a toast. Each payment path that calls jumpSuccessActivity opens
 * PaySuccessActivity, and its result code decides whether this screen finishes or reopens the
 * dialog.
 */
package com.evdeto.ui.module.challenge;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.evdeto.BeileCST;
import com.evdeto.R;
import com.evdeto.data.api.ChallengeAPI;
import com.evdeto.data.api.PayAPI;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.model.RegisterParser;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.api.model.challengeParser.GroupDetailsParser;
import com.evdeto.data.api.model.payParser.ALiParser;
import com.evdeto.data.api.model.payParser.ExtraMoneyParser;
import com.evdeto.data.api.model.payParser.GroupOrderParser;
import com.evdeto.data.cache.UserCache;
import com.evdeto.data.rxjava.ErrCallback;
import com.evdeto.data.rxjava.Funcs;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.di.prefs.user.AvailableBalance;
import com.evdeto.di.prefs.user.Mobilephone;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.util.ActivityUtils;
import com.evdeto.util.DESEncrypt;
import com.evdeto.util.DigistUtils;
import com.evdeto.util.pay.AlipayResult;
import com.f2prateek.rx.preferences.Preference;

import javax.inject.Inject;

import retrofit.Result;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.observables.ConnectableObservable;
import rx.observers.Subscribers;
import rx.schedulers.Schedulers;

public class GroupOrderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The caller must put a serializable GroupDetailsParser under this key. init reads and casts
     * it, then dereferences it straight away.
     */
    public static final String GROUP_DETAILS = "GroupDetailsParser";
    /**
     * FAIL and SUCCESS, and below them EXTRA and ALIPAY, are only passed as extras to
     * PaySuccessActivity. SUCCESS and EXTRA share the value "1", and only the extra key they are
     * stored under tells them apart.
     */
    public static String FAIL = "0";
    public static String SUCCESS = "1";
    public static String EXTRA = "1";//余额支付
    public static String ALIPAY = "0";//支付宝
    /**
     * These views belong to the two dialog layouts. initView looks them up by hand because
     * ButterKnife only binds the activity's own layout.
     */
    private TextView submitBtn, payNum, remainNum, payOrder, remainNum2, getAuthorBtn, nowPay;
    private EditText authorInput, authorPsw;
    /**
     * Becomes true only after a bind or register request succeeds, or when registration reports
     * that the user already exists. It gates the pay button for third-party users without a phone.
     */
    private boolean isRegister = false;
    private RelativeLayout closeIconL, cancelBtn, remainNumL, apailyNumL;
    private ImageView closeIcon, selectIcon1, selectIcon2;
    @Bind(R.id.group_nameTxt)
    TextView groupNameTxt;
    @Bind(R.id.group_name)
    TextView groupName;
    @Bind(R.id.group_moneyTxt)
    TextView groupMoneyTxt;
    @Bind(R.id.group_money)
    TextView groupMoney;
    @Bind(R.id.group_milesTxt)
    TextView groupMilesTxt;
    @Bind(R.id.miles_group)
    TextView milesGroup;
    @Bind(R.id.challenge_daysTxt)
    TextView challengeDaysTxt;
    @Bind(R.id.challenge_days)
    TextView challengeDays;
    @Bind(R.id.date_start_endTxt)
    TextView dateStartEndTxt;
    @Bind(R.id.date_start_end)
    TextView dateStartEnd;
    @Bind(R.id.phone_num_txt)
    TextView phoneNumTxt;
    @Bind(R.id.phone_num)
    TextView phoneNum;
    @Bind(R.id.input)
    EditText input;
    @Bind(R.id.author_btn)
    TextView authorBtn;
    @Bind(R.id.pay_btn)
    TextView payBtn;
    @Bind(R.id.rule)
    TextView rule;
    @Bind(R.id.rule_txt)
    TextView ruleTxt;
    @Bind(R.id.dteails_L)
    LinearLayout dteailsL;
    @Bind(R.id.authorL)
    RelativeLayout authorL;
    private Dialog authorDialog, payDialog;
    private View authorView, payView;
    private Intent intent;
    private GroupDetailsParser detailsParser;
    /**
     * tradeId, payInfo and availableBalance stay null until an order response arrives. payType
     * starts at "0", which judgeNowPay treats as no choice. Its values differ from the EXTRA and
     * ALIPAY codes that are sent to the result screen.
     */
    private String unionType, phone, money, tradeId, payInfo, availableBalance, groupId, payType = "0";//1代表使用余额，2代表选中支付宝

    @Inject
    ChallengeAPI challengeAPI;//挑战模块api
    @Inject
    RxCompenent rxCompenent;
    @Inject
    RxErr rxErr;
    @Inject
    PersonalAPI personalAPI;//个人api接口
    @Mobilephone
    @Inject
    Preference<String> mobilePhone;//手机号偏好设置
    @AvailableBalance
    @Inject
    Preference<String> pref_availableBalance;//可用余额偏好设置

    @Inject
    PayAPI payAPI;//付款模块api

    /**
     * Injection runs first so the APIs and preferences exist before use. initView must run before
     * init, because init writes payNum from the pay dialog. setListener comes last because it
     * needs the dialog views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityGraph().inject(this);
        setContentView(R.layout.activity_pay_order);
        ButterKnife.bind(this);
        initView();
        init();
        setListener();
    }

    private void init() {
        // The title text reads "pay order".
        getContentTitle().setText("支付订单");
        intent = getIntent();
        detailsParser = (GroupDetailsParser) intent.getSerializableExtra(GROUP_DETAILS);
        unionType = UserCache.getUnionType();
        phone = UserCache.getMobilephone();
        // Any unionType other than "0" with an empty cached phone shows the verification row and
        // hides the phone text. For example, unionType "2" with phone "" shows authorL, while
        // unionType "0" always shows the cached phone.
        if (!TextUtils.equals(unionType, "0") && TextUtils.isEmpty(phone)) {//用户是第三方且手机号码为空时，才需要输入手机号
            authorL.setVisibility(View.VISIBLE);
            phoneNum.setVisibility(View.GONE);
        } else {
            authorL.setVisibility(View.GONE);
            phoneNum.setVisibility(View.VISIBLE);
            phoneNum.setText(phone);
        }
        String name = detailsParser.getGroupName();
        money = detailsParser.getMoney();
        float distance = detailsParser.getDistance();
        // Keeps only the text before the first space of the start and end timestamps. A value with
        // no space is kept whole.
        String startDate = detailsParser.getGmtStart().split(" ")[0];
        String endDate = detailsParser.getGmtEnd().split(" ")[0];
        String days = detailsParser.getDays();
        groupId = detailsParser.getId();

        groupName.setText(name);
        groupMoney.setText(DigistUtils.saveTwoDecimal(money) + "元");//保留两位小数
        // Divides the distance by 1000 before formatting it and labels it km. For example, 12345
        // becomes the string "12.345", which saveTwoDecimal then formats.
        milesGroup.setText(DigistUtils.saveTwoDecimal((distance / 1000) + "") + "km");//保留两位小数
        challengeDays.setText(days + "天");
        dateStartEnd.setText(startDate + "—" + endDate);
        // Pre-fills the pay dialog's amount before any order arrives. setPayDatas writes it again
        // once the order loads.
        payNum.setText(money);
    }

    /**
     * The verification dialog is not cancelable, so the back key and outside taps do not close it.
     * Only the close icon, a finished bind, or onDestroy dismiss it.
     */
    private void initView() {
        //手机号验证Dialog
        authorDialog = new Dialog(this, R.style.dialog_no_bg);
        authorView = LayoutInflater.from(this).inflate(R.layout.challenge_safe_author, null);
        closeIcon = (ImageView) authorView.findViewById(R.id.close_icon);
        closeIconL = (RelativeLayout) authorView.findViewById(R.id.close_icon_l);
        authorInput = (EditText) authorView.findViewById(R.id.input_author);
        getAuthorBtn = (TextView) authorView.findViewById(R.id.get_author);
        authorPsw = (EditText) authorView.findViewById(R.id.author_psw);
        submitBtn = (TextView) authorView.findViewById(R.id.submit_btn);
        authorDialog.setContentView(authorView);
        authorDialog.setCancelable(false);

        //支付Dialog
        payView = LayoutInflater.from(this).inflate(R.layout.pay_popwindow, null);
        payNum = (TextView) payView.findViewById(R.id.pay_num);
        payOrder = (TextView) payView.findViewById(R.id.order);
        remainNum = (TextView) payView.findViewById(R.id.remain_num);
        remainNum2 = (TextView) payView.findViewById(R.id.remain_num2);
        remainNumL = (RelativeLayout) payView.findViewById(R.id.remainNumL);
        apailyNumL = (RelativeLayout) payView.findViewById(R.id.apailyNumL);
        nowPay = (TextView) payView.findViewById(R.id.now_pay);
        selectIcon1 = (ImageView) payView.findViewById(R.id.select_icon);
        selectIcon2 = (ImageView) payView.findViewById(R.id.select_icon2);
        cancelBtn = (RelativeLayout) payView.findViewById(R.id.cancel_btn_l);

        payDialog = new Dialog(this, R.style.dialog_no_bg);
        //动画效果 从底部弹起
        Window win = payDialog.getWindow();
        // Removing the decor padding and setting MATCH_PARENT width lets the pay dialog span the
        // full screen width at the bottom. setAttributes then applies the edited layout params.
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.setWindowAnimations(R.style.AnimBottom);
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);

        payDialog.setContentView(payView);
    }

    /**
     * Every clickable view in the activity and both dialogs routes to onClick. Because of that,
     * initView must already have found the dialog views.
     */
    private void setListener() {
        authorBtn.setOnClickListener(this);
        payBtn.setOnClickListener(this);
        closeIconL.setOnClickListener(this);
        getAuthorBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        apailyNumL.setOnClickListener(this);
        remainNumL.setOnClickListener(this);
        nowPay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // For any third-party login, phone is re-read from the input box on every click, so
        // verification uses whatever number is typed. For unionType "0" it keeps the cached value
        // from init.
        if (!TextUtils.equals(unionType, "0")) {
            phone = input.getText().toString();
        }
        switch (v.getId()) {
            case R.id.author_btn://平台验证
                phoneAuthority(phone);
                break;
            case R.id.pay_btn://点击支付
                // Reads UserCache again rather than the init result. After a successful bind
                // stores the phone, later taps take the else branch without checking isRegister.
                if (!TextUtils.equals(unionType, "0") && TextUtils.isEmpty(UserCache.getMobilephone())) {//用户是第三方且手机号码为空时，才需要绑定
                    if (isRegister) {//验证手机号后方可报名
                        // The order request is asynchronous and the dialog shows at once. This is
                        // why judgeNowPay must check that tradeId and payInfo have arrived.
                        getOrderParser(groupId);
                        payDialog.show();
                        // Alipay is preselected every time the dialog opens, which sets payType to
                        // "2".
                        selectIconChange(selectIcon2);
                    } else {
                        Toast.makeText(this, "请先认证手机号码...", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    getOrderParser(groupId);
                    payDialog.show();
                    selectIconChange(selectIcon2);
                }
                break;
            case R.id.close_icon_l://关闭认证Dialog
                hideSoftInput(v.getWindowToken());//隐藏键盘
                authorDialog.dismiss();
                break;
            case R.id.get_author://dialog获得验证码
                phoneAuthority(phone);
                break;
            case R.id.submit_btn://提交
                hideSoftInput(v.getWindowToken());//隐藏键盘
                String authorCode = authorInput.getText().toString();//验证码
                String psw = authorPsw.getText().toString();//密码
                if (TextUtils.isEmpty(authorCode)) {
                    Toast.makeText(this, "验证码,不能为空", Toast.LENGTH_SHORT).show();
                    break;
                } else if (TextUtils.isEmpty(psw)) {
                    Toast.makeText(this, "密码,不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Sends the typed phone, the password passed through encrypt, a literal unionType
                // of "0" rather than the field, and the code.
                bindAccount(phone, encrypt(psw), "0", authorCode);//提交验证资料
                break;
            case R.id.cancel_btn_l://取消支付
                payDialog.dismiss();
                break;
            case R.id.remainNumL://使用余额
                selectIconChange(selectIcon1);
                break;
            case R.id.apailyNumL://支付宝
                selectIconChange(selectIcon2);
                break;
            case R.id.now_pay://立即支付
                judgeNowPay();
                break;
        }
    }

    /**
     * Requires that an order has loaded. For balance payment, an empty balance becomes -1 and an
     * empty amount becomes 0. For example, money "30" against balance "20.00" gives 30 > 20, so
     * the FAIL result opens with no server call and the dialog is left showing. With payType "0",
     * neither branch runs and only the dialog closes.
     */
    private void judgeNowPay() {
        if (TextUtils.isEmpty(payInfo) || TextUtils.isEmpty(tradeId)) {
            Toast.makeText(this, "订单未能生成", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.equals(payType, "1")) {
            double availableBalanceDouble = -1;
            if (!TextUtils.isEmpty(availableBalance)) {
                availableBalanceDouble = Double.valueOf(availableBalance);
            }
            double moneyDouble = 0;
            if (!TextUtils.isEmpty(money)) {
                moneyDouble = Double.valueOf(money);
            }
            if (moneyDouble > availableBalanceDouble) {
                jumpSuccessActivity(FAIL, EXTRA);
                return;
            }
            payExtraMoney(tradeId, BeileCST.ACCOUNT_TRADE_TYPE_IS_GROUP.toString(), BeileCST.PAY_TYPE_IS_BALANCE.toString());
        } else if (TextUtils.equals(payType, "2")) {
            payALiMoney(tradeId, payInfo);
        }
        if (payDialog.isShowing()) {
            payDialog.dismiss();
        }
    }

    /**
     * Clears both icons and then marks the given one. payType changes only for the two known icon
     * ids, so any other view leaves it unchanged.
     */
    private void selectIconChange(ImageView view) {
        selectIcon1.setBackgroundResource(R.mipmap.unselect_circle);
        selectIcon2.setBackgroundResource(R.mipmap.unselect_circle);
        view.setBackgroundResource(R.mipmap.select_circle);
        if (view.getId() == R.id.select_icon) {//余额
            payType = "1";
        } else if (view.getId() == R.id.select_icon2) {//支付宝
            payType = "2";
        }
    }

    /**
     * @param flag 是否可以点击
     */
    private void btnChange(boolean flag) {
        if (flag) {//可以点
            if (authorDialog.isShowing()) {
                getAuthorBtn.setEnabled(true);
                authorBtn.setEnabled(true);
            }
        } else {
            if (authorDialog.isShowing()) {
                getAuthorBtn.setEnabled(false);
            } else {
                authorBtn.setEnabled(false);
            }
        }
    }

    /**
     * The pay info and balance arrive DES-encrypted and are decrypted with the same key string
     * used to encrypt outgoing payment fields. tradeId is stored as received and is encrypted only
     * when sent.
     */
    private void setPayDatas(GroupOrderParser groupOrderParser) {
        tradeId = groupOrderParser.getTradeId();
        payInfo = DESEncrypt.decrypt(groupOrderParser.getPayInfo(), "YOUR_DES_KEY");
        availableBalance = DESEncrypt.decrypt(groupOrderParser.getAvailableBalance(), "YOUR_DES_KEY");

        payNum.setText(money);
        payOrder.setText(tradeId);
        // The balance is shown twice, as "(x)元" and as "x元".
        remainNum.setText("(" + availableBalance + ")元");
        remainNum2.setText(availableBalance + "元");
    }

    /**
     * 参赛人为第三方用户且没有绑定手机号时,获得Dialog验证码
     *
     * @param phoneNum 手机号
     */
    private void phoneAuthority(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum) || phoneNum.length() != 11) {
            Toast.makeText(this, "手机号码输入不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disables the triggering button until the code request finishes. Both onNext and onError
        // re-enable it through btnChange(true).
        btnChange(false);
        if (!authorDialog.isShowing()) {
            authorDialog.show();
        }
        // The subscription is added to the base class's subscription set. Work runs on io and
        // results are delivered on the main thread before the shared error and success handling.
        getSubscriptions().add(
                personalAPI.phoneAuthority(phone,"")
                        .subscribeOn(Schedulers.io())
                        .share()
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(rxCompenent.<SuperParser>applyErrProcess())
                        .compose(rxCompenent.<SuperParser>applySuccessProcess())
                        .subscribe(new RxSubscriber<SuperParser>() {
                            @Override
                            public void onNext(SuperParser superParser) {
                                super.onNext(superParser);
                                btnChange(true);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                btnChange(true);
                            }
                        }));
    }

    /**
     * @param loginNum     手机号或第三方登陆账号
     * @param password     密码
     * @param unionType    第三方类型
     * @param authorCode   验证码
     */
    private void bindAccount(final String loginNum, String password, String unionType, String authorCode) {
        getSubscriptions().add(
                personalAPI.bindAccount(loginNum, password, unionType, authorCode,"")
                        .subscribeOn(Schedulers.io())
                        .share()
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(rxCompenent.<SuperParser>applyErrProcess(new ErrCallback<SuperParser>() {//错误处理
                            @Override
                            public void call(SuperParser basicParser) {
                                authorDialog.dismiss();
                                isRegister = false;
                                Toast.makeText(GroupOrderActivity.this, "账号绑定失败,请稍后再试", Toast.LENGTH_SHORT).show();
                            }
                        }))
                        .compose(rxCompenent.<SuperParser>applySuccessProcess())
                        .subscribe(new RxSubscriber<SuperParser>() {
                            @Override
                            public void onNext(SuperParser superParser) {
                                super.onNext(superParser);
                                authorDialog.dismiss();
                                isRegister = true;
                                UserCache.setMobilphone(loginNum);
                                mobilePhone.set(loginNum);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                isRegister = false;
                                authorDialog.dismiss();
                                Toast.makeText(GroupOrderActivity.this, "账号绑定失败,请稍后再试", Toast.LENGTH_SHORT).show();
                            }
                        }));
    }

    /**
     * 账号认证注册
     *
     * @param loginNumber 手机号或第三方登陆账号
     * @param password    密码
     * @param unionType   第三方类型
     * @param custType    用户类型
     * @param authCode    验证码
     */
    private void register(String loginNumber, String password, String unionType, String custType, String authCode) {
        getSubscriptions().add(
                personalAPI.register(loginNumber, password, unionType, custType, authCode,"")
                        .subscribeOn(Schedulers.io())
                        .share()
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(rxCompenent.<RegisterParser>applyErrProcess(new ErrCallback<SuperParser>() {//错误处理
                            @Override
                            public void call(SuperParser basicParser) {
                                String info = basicParser.getInfo();
                                int code = basicParser.getCode();
                                if (code == 0 && TextUtils.equals(info, "用户已存在")) {
                                    isRegister = true;
                                } else {
                                    isRegister = false;
                                    Toast.makeText(GroupOrderActivity.this, "注册失败", Toast.LENGTH_SHORT).show();
                                }
                                authorDialog.dismiss();
                            }
                        }))
                        .compose(rxCompenent.<RegisterParser>applySuccessProcess())
                        .subscribe(new RxSubscriber<RegisterParser>() {
                            @Override
                            public void onNext(RegisterParser registerParser) {
                                super.onNext(registerParser);
                                authorDialog.dismiss();
                                isRegister = true;
                                Toast.makeText(GroupOrderActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                            }
                        }));
    }

    /**
     * 获得订单
     *
     * @param groupId 分组id
     */
    private void getOrderParser(String groupId) {
        getSubscriptions().add(
                payAPI.getOrderParser(groupId, UserCache.getId(),"")
                        .subscribeOn(Schedulers.io())
                        .share()
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(rxCompenent.<GroupOrderParser>applyErrProcess())
                        .compose(rxCompenent.<GroupOrderParser>applySuccessProcess())
                        .subscribe(new RxSubscriber<GroupOrderParser>() {
                            @Override
                            public void onNext(GroupOrderParser groupOrderParser) {
                                super.onNext(groupOrderParser);
                                setPayDatas(groupOrderParser);
                            }
                        }));
    }

    /**
     * 余额支付
     */
    private void payExtraMoney(String tradeId, String tradeType, String payType) {
        String orderId = DESEncrypt.encrypt(tradeId, "YOUR_DES_KEY");
        String orderType = DESEncrypt.encrypt(tradeType, "YOUR_DES_KEY");
        String consumeType = DESEncrypt.encrypt(payType, "YOUR_DES_KEY");
        getSubscriptions().add(
                payAPI.getExtraMoney(orderId, orderType, consumeType,"")
                        .subscribeOn(Schedulers.io())
                        .share()
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(rxCompenent.<ExtraMoneyParser>applyBackgrandErrProcess(new ErrCallback<SuperParser>() {
                            @Override
                            public void call(SuperParser basicParser) {
                                payDialog.dismiss();
                                Toast.makeText(GroupOrderActivity.this, "报名失败", Toast.LENGTH_SHORT).show();
                                jumpSuccessActivity(FAIL, EXTRA);
                            }
                        }))
                        .compose(rxCompenent.<ExtraMoneyParser>applyErrProcess())
                        .compose(rxCompenent.<ExtraMoneyParser>applySuccessProcess())
                        .subscribe(new RxSubscriber<ExtraMoneyParser>() {
                            @Override
                            public void onNext(ExtraMoneyParser extraMoneyParser) {
                                super.onNext(extraMoneyParser);
                                payDialog.dismiss();
                                // The balance returned after payment replaces the cached balance
                                // in UserCache and in the preference, so other screens see the
                                // deducted amount.
                                UserCache.setAvailableBalance(extraMoneyParser.getAvailableBalance());
                                String myAvailableBalance = extraMoneyParser.getAvailableBalance();
                                UserCache.setAvailableBalance(myAvailableBalance);
                                pref_availableBalance.set(myAvailableBalance);
                                Toast.makeText(GroupOrderActivity.this, "报名成功", Toast.LENGTH_SHORT).show();
                                jumpSuccessActivity(SUCCESS, EXTRA);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // A stream error also opens the FAIL result screen for balance
                                // payment.
                                jumpSuccessActivity(FAIL, EXTRA);
                            }
                        })
        );
    }

    /**
     * 支付宝支付
     *
     * @param payInfo 支付宝订单信息
     */
    private void payALiMoney(final String tradeId, final String payInfo) {
        ConnectableObservable<AlipayResult> alipayObservable = Observable.create(new Observable.OnSubscribe<AlipayResult>() {
            @Override
            public void call(Subscriber<? super AlipayResult> subscriber) {
                try {
                    PayTask alipay = new PayTask(GroupOrderActivity.this);//支付寶
                    String orderInfo = payInfo;
                    String result = alipay.pay(orderInfo, true);//调起支付宝支付
                    AlipayResult aliParser = new AlipayResult(result);
                    subscriber.onNext(aliParser);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .publish();

        //支付宝支付成功，直接处理
        alipayObservable.filter(new Func1<AlipayResult, Boolean>() {
            @Override
            public Boolean call(AlipayResult alipayResult) {
                // Only a result status of exactly "9000" passes to the success branch.
                return alipaySuccess(alipayResult); //根据支付结果状态判断是否成功
            }
        }).flatMap(new Func1<AlipayResult, Observable<Result<ALiParser>>>() {//支付成功后向服务器记录支付
            @Override
            public Observable<Result<ALiParser>> call(AlipayResult alipayResult) {
                String sTradeId = DESEncrypt.encrypt(tradeId, "YOUR_DES_KEY");//对数据进行加密
                String sTradeType = DESEncrypt.encrypt(BeileCST.ACCOUNT_TRADE_TYPE_IS_GROUP.toString(), "YOUR_DES_KEY");
                String sPayType = DESEncrypt.encrypt(BeileCST.PAY_TYPE_IS_ALIPAY.toString(), "YOUR_DES_KEY");
                // The SUCCESS result screen opens as soon as the status is successful, before the
                // record request has been sent or answered.
                jumpSuccessActivity(SUCCESS, ALIPAY);
                // Records the payment on the server with the encrypted trade id, trade type and
                // Alipay payment type.
                return payAPI.recordPay(sTradeId, sTradeType, sPayType,"");
            }
        }).share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<ALiParser>applyBackgrandErrProcess(new ErrCallback<SuperParser>() {
                    @Override
                    public void call(SuperParser basicParser) {
                        Toast.makeText(GroupOrderActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                    }
                }))
                .compose(rxCompenent.<ALiParser>applySuccessProcess())
                .subscribe(Subscribers.from(alipaySuccess));

        //支付宝支付失败，直接处理
        alipayObservable.asObservable().observeOn(AndroidSchedulers.mainThread())
                .filter(Funcs.not(new Func1<AlipayResult, Boolean>() {
                    @Override
                    public Boolean call(AlipayResult alipayResult) {
                        return alipaySuccess(alipayResult);
                    }
                }))
                .subscribe(Subscribers.from(alipayErr));
        // Starts the pay call. Nothing runs before this line, even though both branches are
        // already subscribed.
        alipayObservable.connect();
    }

    /**
     * Compares the status as a string, so a null status counts as failure.
     */
    static Boolean alipaySuccess(AlipayResult alipayResult) {
        return TextUtils.equals(alipayResult.getResultStatus(), "9000") ? true : false;
    }


    /**
     * A single subscriber instance stored as a field. It logs the outcome and unsubscribes after
     * its first event, and its error path shows a "payment failed" toast.
     */
    RxSubscriber<SuperParser> alipaySuccess = new RxSubscriber<SuperParser>() {
        @Override
        public void onNext(SuperParser aliParser) {
            super.onNext(aliParser);
            Log.e("onSuccessNext","支付成功");
            unsubscribe();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e("onSuccessError","支付异常");
            unsubscribe();
            Toast.makeText(GroupOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Status "8000" shows a "payment result is being confirmed" toast. Any other non-success
     * status shows "payment failed".
     */
    RxSubscriber<AlipayResult> alipayErr = new RxSubscriber<AlipayResult>() {
        @Override
        public void onNext(AlipayResult alipayResult) {
            super.onNext(alipayResult);
            Log.e("onFailError","支付异常");
            unsubscribe();
            String resultInfo = alipayResult.getResultStatus();
            if (TextUtils.equals(resultInfo, "8000")) {
                Toast.makeText(GroupOrderActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(GroupOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e("onFailError","支付异常");
            unsubscribe();
        }
    };

    /**
     * Uses request code 0, which onActivityResult matches. The result is passed as "1" for success
     * or "0" for failure, and the payment type as "1" for balance or "0" for Alipay.
     */
    private void jumpSuccessActivity(String isSuccess, String payType) {
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra(PaySuccessActivity.IS_SUCCESS, isSuccess);//是否支付成功 1 是 0 否
        intent.putExtra(PaySuccessActivity.PAY_TYPE, payType);//获得是那种支付类型  1 代表余额支付 0代表支付宝支付
        startActivityForResult(intent, 0);
    }

    /**
     * Dismisses any dialog still showing so its window is not left attached to the destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (authorDialog.isShowing()) {
            authorDialog.dismiss();
        }
        if (payDialog.isShowing()) {
            payDialog.dismiss();
        }
    }

    /**
     * Result code 1 finishes this screen and also finishes and removes GroupDetailsActivity. Codes
     * 2 and 3 both reopen the pay dialog with Alipay preselected, and any other code does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 1) {
            finish();
            ActivityUtils.finishActivity(GroupDetailsActivity.class);
            ActivityUtils.removeActivity(GroupDetailsActivity.class);
        } else if (requestCode == 0 && resultCode == 2) {
            payDialog.show();
            selectIconChange(selectIcon2);
        } else if (requestCode == 0 && resultCode == 3) {
            payDialog.show();
            selectIconChange(selectIcon2);
        }
    }
}
