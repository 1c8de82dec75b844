/*
 * Shows the user's wallet: a balance plus three paged lists (cash flow, withdrawals under audit,
 * audited withdrawals) switched by three tab views. Each list has a BehaviorSubject of page
 * numbers feeding an Rx chain that calls PayAPI for that page and hands the parsed result to the
 * list's adapter, which is also the list's refresh listener. onCreate must bind views, inject,
 * then run init, initData and setListener in that order, since each step uses what the previous
 * one built. onResume clears all three lists and pushes page 1 into every subject, and the cash
 * flow result also drives the displayed balance.
 */
package com.evdeto.ui.module.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.BeileCST;
import com.evdeto.R;
import com.evdeto.data.api.PayAPI;
import com.evdeto.data.api.model.payParser.CashflowParser;
import com.evdeto.data.api.model.payParser.WithdrawalsAuditedParser;
import com.evdeto.data.api.model.payParser.WithdrawalsAuditingParser;
import com.evdeto.data.cache.UserCache;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.di.prefs.user.AvailableBalance;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.BetterViewAnimator;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.module.pay.adapter.AuditedAdapter;
import com.evdeto.ui.module.pay.adapter.AuditingAdapter;
import com.evdeto.ui.module.pay.adapter.CashflowAdapter;
import com.evdeto.util.DESEncrypt;
import com.f2prateek.rx.preferences.Preference;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

/**
 * Implements the three adapters' item-click callbacks itself, so each adapter is constructed with
 * this activity as its listener.
 */
public class MyWalletActivity extends BaseActivity implements View.OnClickListener,
		CashflowAdapter.CashflowClickListener,
		AuditingAdapter.AuditingListener,
		AuditedAdapter.AuditedListener {

	/**
	 * Intent extra key read by init; its value selects which list is shown first.
	 */
	public static final String STATUS = "status";
	@Inject
	PayAPI payAPI;
	@Inject
	RxCompenent rxCompenent;
	@Inject
	RxErr rxErr;
	@Inject
	Navigator navigator;

	@Bind(R.id.balanceNum)
	TextView balanceNum;
	@Bind(R.id.question)
	TextView question;
	@Bind(R.id.cash_get)
	TextView cashGet;
	@Bind(R.id.cashflow)
	TextView cashflow;
	@Bind(R.id.cash_auditing)
	TextView cashAuditing;
	@Bind(R.id.cash_audited)
	TextView cashAudited;
	@Bind(R.id.cashflow_refreshListView)
	PullToRefreshListView cashflowRefreshListView;
	@Bind(R.id.auditing_refreshListView)
	PullToRefreshListView auditingRefreshListView;
	@Bind(R.id.audited_refreshListView)
	PullToRefreshListView auditedRefreshListView;
	@Bind(R.id.trade_view_controller)
	BetterViewAnimator tradeViewController;

	/**
	 * Page-number streams, one per list; created in init, fed page 1 in onResume and handed to the
	 * matching adapter.
	 */
	private BehaviorSubject<Integer> cashflowSubject;
	private BehaviorSubject<Integer> auditingSubject;
	private BehaviorSubject<Integer> auditedSubject;
	private CashflowAdapter cashflowAdapter;
	private AuditingAdapter auditingAdapter;
	private AuditedAdapter auditedAdapter;
	/**
	 * Defaults to the cash flow list; init may switch it to an audit list based on the STATUS
	 * extra.
	 */
	private int startDisplayedChildId = R.id.cashflow_refreshListView;
	private TextView startDisplayedTab;

	private Observable<CashflowParser> cashObservable;
	@AvailableBalance
	@Inject
	Preference<String> availableBalance;

	/**
	 * These stay 0.0 until the first cash flow response arrives, so the withdraw button forwards a
	 * balance of 0.0 if tapped earlier.
	 */
	private Double totalMoney = 0.0;
	private Double freezeFunds = 0.0;
	private Double balance = 0.0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_wallet);
		// Views are bound and fields injected before init, because init reads the views and
		// initData reads payAPI and rxCompenent.
		ButterKnife.bind(this);
		getActivityGraph().inject(this);
		init();
		initData();
		setListener();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Lists are emptied before page 1 is requested, so reloaded rows replace the old ones
		// instead of being appended; this also runs on the first resume, after onCreate has built
		// the adapters and subjects.
		cashflowAdapter.getCashflowList().clear();
		auditingAdapter.getAuditingList().clear();
		auditedAdapter.getAuditedList().clear();
		cashflowSubject.onNext(1);
		auditingSubject.onNext(1);
		auditedSubject.onNext(1);
	}

	void init() {
		startDisplayedTab = cashflow;
		String status = getIntent().getStringExtra(STATUS);
		// TextUtils.isEmpty covers both a missing extra (null) and an empty string; a status
		// matching none of the four constants also keeps the cash flow default.
		if (!TextUtils.isEmpty(status) && !status.equals("")) {
			// A submitted or auditing status opens the auditing list; a success or failed status
			// opens the audited list.
			if (status.equals(BeileCST.WITHDRAWALS_STATUS_IS_SUBMITTED.toString()) || status.equals(BeileCST.WITHDRAWALS_STATUS_IS_AUDITING.toString())) {
				startDisplayedChildId = R.id.auditing_refreshListView;
				startDisplayedTab = cashAuditing;
			} else if (status.equals(BeileCST.WITHDRAWALS_STATUS_IS_SUCCESS.toString()) || status.equals(BeileCST.WITHDRAWALS_STATUS_IS_FAILE.toString())) {
				startDisplayedChildId = R.id.audited_refreshListView;
				startDisplayedTab = cashAudited;
			}
		}
		tradeViewController.setDisplayedChildId(startDisplayedChildId);
		setSelectTab(startDisplayedTab);
		// The subjects must exist before the adapters are built, since each adapter is constructed
		// with its subject.
		cashflowSubject = BehaviorSubject.create();
		auditingSubject = BehaviorSubject.create();
		auditedSubject = BehaviorSubject.create();
		cashflowAdapter = new CashflowAdapter(cashflowSubject, cashflowRefreshListView, this);
		auditingAdapter = new AuditingAdapter(auditingSubject, auditingRefreshListView, this);
		auditedAdapter = new AuditedAdapter(auditedSubject, auditedRefreshListView, this);
		// Only a pull at the list's end triggers the adapter's refresh callback; pulling from the
		// top does nothing.
		cashflowRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		auditingRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		auditedRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		cashflowRefreshListView.setOnRefreshListener(cashflowAdapter);
		auditingRefreshListView.setOnRefreshListener(auditingAdapter);
		auditedRefreshListView.setOnRefreshListener(auditedAdapter);
		cashflowRefreshListView.setAdapter(cashflowAdapter);
		auditingRefreshListView.setAdapter(auditingAdapter);
		auditedRefreshListView.setAdapter(auditedAdapter);
	}

	/**
	 * Maps each page number on the cash flow subject to a cash flow request. The page size is the
	 * adapter's pageSize.
	 */
	void initData() {
		// Stored rather than subscribed here so setListener can attach two subscribers to this
		// chain; the page size is read from the adapter each time a page number arrives, not when
		// the chain is built.
		cashObservable = cashflowSubject.asObservable()
				.compose(rxCompenent.<Integer, CashflowParser>applyNetWorkProcess(pageNo ->
						payAPI.cashflow(String.valueOf(pageNo), String.valueOf(cashflowAdapter.pageSize), ""
					)))
				.compose(rxCompenent.<CashflowParser>applyErrProcess())
				.compose(rxCompenent.<CashflowParser>applySuccessProcess());
	}


	void setListener() {
		// This first subscriber recomputes the balance from each cash flow response; the second
		// one below hands the same response type to the list adapter.
		getSubscriptions().add(cashObservable.subscribe(new Action1<CashflowParser>() {
			                       @Override
			                       public void call(CashflowParser cashflowParser) {
				                       totalMoney = cashflowParser.getTotalMoney();
				                       freezeFunds = cashflowParser.getFreezeFunds();
				                       // Locale.US fixes the decimal separator as a dot so
				                       // Double.valueOf can parse the formatted text; e.g.
				                       // totalMoney 100.5 minus freezeFunds 20.25 gives 80.25,
				                       // shown as 80.25, while 100.0 minus 0.0 formats as 100.00
				                       // and displays as 100.0 after the Double round trip.
				                       DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
				                       balance = Double.valueOf(df.format(totalMoney - freezeFunds));
				                       balanceNum.setText(balance.toString());
				                       //更新当前可用余额
				                       UserCache.setAvailableBalance(DESEncrypt.encrypt(balance.toString(), "YOUR_DES_KEY"));
				                       // Copies whatever UserCache now holds into the injected
				                       // preference so readers of that preference see the new
				                       // value.
				                       availableBalance.set(UserCache.getAvailableBalance());
			                       }
		                       }
				, rxErr.throwableErr));
		getSubscriptions().add(cashObservable
				.subscribe(cashflowAdapter, rxErr.throwableErr));
		// The auditing and audited chains are subscribed inline; only the audited chain switches
		// explicitly to the main thread before its error and success steps.
		getSubscriptions().add(auditingSubject.asObservable()
				.compose(rxCompenent.<Integer, WithdrawalsAuditingParser>applyNetWorkProcess(pageNo ->
				                payAPI.auditing(String.valueOf(pageNo), String.valueOf(auditingAdapter.pageSize), ""
					)))
				.compose(rxCompenent.<WithdrawalsAuditingParser>applyErrProcess())
				.compose(rxCompenent.<WithdrawalsAuditingParser>applySuccessProcess()).subscribe(auditingAdapter,
						rxErr.throwableErr));
		getSubscriptions().add(auditedSubject.asObservable()
				.compose(rxCompenent.<Integer, WithdrawalsAuditedParser>applyNetWorkProcess(pageNo ->
				                payAPI.audited(String.valueOf(pageNo), String.valueOf(auditedAdapter.pageSize), ""
					)))
				.observeOn(AndroidSchedulers.mainThread())
				.compose(rxCompenent.<WithdrawalsAuditedParser>applyErrProcess())
				.compose(rxCompenent.<WithdrawalsAuditedParser>applySuccessProcess())
				.subscribe(auditedAdapter, rxErr.throwableErr));
		// All five clickable views share onClick, which dispatches on the view id.
		cashflow.setOnClickListener(this);
		cashAuditing.setOnClickListener(this);
		cashAudited.setOnClickListener(this);
		cashGet.setOnClickListener(this);
		question.setOnClickListener(this);
	}

	/**
	 * Every tab is reset to white text on gray before the chosen one is highlighted in green on
	 * white, so exactly one tab looks selected whatever was selected before.
	 */
	private void setSelectTab(TextView tabView) {
		cashflow.setTextColor(getResources().getColor(R.color.text_color_white));
		cashflow.setBackgroundColor(getResources().getColor(R.color.backgroud_gray_20));
		cashAuditing.setTextColor(getResources().getColor(R.color.text_color_white));
		cashAuditing.setBackgroundColor(getResources().getColor(R.color.backgroud_gray_20));
		cashAudited.setTextColor(getResources().getColor(R.color.text_color_white));
		cashAudited.setBackgroundColor(getResources().getColor(R.color.backgroud_gray_20));

		tabView.setTextColor(getResources().getColor(R.color.text_color_green_32ff98));
		tabView.setBackgroundColor(getResources().getColor(R.color.backgroud_white_20));
	}


	@Override
	public void onCashflowClick(CashflowParser.Cashflow cashflow) {
		// Passes account type, trade id and trade type as strings to the payment detail screen.
		navigator
				.putExtra("account_type", cashflow.getAccountType())
				.putExtra("trade_id", cashflow.getTradeId().toString())
				.putExtra("trade_type", cashflow.getTradeType().toString()).toPayDtlsActivity();
	}

	@Override
	public void onAuditingClick(WithdrawalsAuditingParser.Auditing auditing) {
		// Both audit lists open the same withdrawal detail screen, keyed only by the record id.
		navigator
				.putExtra("trade_id", auditing.getId().toString())
				.toWithdrawalsDtlsActivity();
	}

	@Override
	public void onAuditedClick(WithdrawalsAuditedParser.Audited audited) {
		navigator
				.putExtra("trade_id", audited.getId().toString())
				.toWithdrawalsDtlsActivity();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.question:
				navigator.toAboutUsualProblemActivity();
				break;
			case R.id.cash_get:
				// Forwards the last computed balance, which is 0.0 until a cash flow response has
				// arrived.
				navigator.putExtra("balance", balance).toWithdrawalsActivity();
				break;
			case R.id.cashflow:
				// Each tab case switches the animator child and the tab highlight together, so the
				// shown list and the highlighted tab stay in step.
				tradeViewController.setDisplayedChildId(R.id.cashflow_refreshListView);
				setSelectTab(cashflow);
				break;
			case R.id.cash_auditing:
				tradeViewController.setDisplayedChildId(R.id.auditing_refreshListView);
				setSelectTab(cashAuditing);
				break;
			case R.id.cash_audited:
				tradeViewController.setDisplayedChildId(R.id.audited_refreshListView);
				setSelectTab(cashAudited);
				break;
		}
	}
}
