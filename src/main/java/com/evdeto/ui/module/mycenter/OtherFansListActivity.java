/*
 * Shows the fans of another user in a pull-to-refresh list, with that user's avatar and name as a
 * list header; the id, avatar and name arrive as Intent extras. A BehaviorSubject of page numbers
 * drives loading: each number pushed into it makes the chain built in getFansList request that
 * page and pass each parsed result to OtherFansAdapter. The adapter also receives the subject and
 * acts as the refresh listener. The loading and failure layouts are shown only until the first
 * page arrives, which isFirst tracks. Tapping a fan follows or unfollows that fan by its isMutual
 * value, and tapping the failure layout asks for page 1 again.
 */
package com.evdeto.ui.module.mycenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.model.FollowerListParser;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.rxjava.ErrCallback;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.module.mycenter.adapter.OtherFansAdapter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Map;

import javax.inject.Inject;

import retrofit.Result;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class OtherFansListActivity extends BaseActivity implements
		View.OnClickListener,OtherFansAdapter.FansInterface {

	
	
	@Bind(R.id.refreshListView) PullToRefreshListView refreshListView;
	@Bind(R.id.loading_layout) RelativeLayout loadingLayout;
	@Bind(R.id.fail_layout) RelativeLayout failLayout;
	@Bind(R.id.none_data_l) RelativeLayout noneDataL;
	
	@Inject PersonalAPI personalAPI;
	@Inject RxErr rxErr;
	@Inject RxCompenent rxCompenent;
	@Inject Navigator navigator;
	
	private SimpleDraweeView headImg;
	private TextView userName;
	
	
	/**
	 * Carries page numbers; LOADING is also 1, which init pushes as the first page.
	 */
	private BehaviorSubject<Integer> subject;
	/**
	 * The subscription to the current fetch chain, checked on retry to decide whether a new chain
	 * must be built.
	 */
	private Subscription fansSubscription;
	/**
	 * Sent with every request as a string, for example "20".
	 */
	private int pageSize = 20;// 页面大小
	private OtherFansAdapter otherFansAdapter;
	private String otherCustId;
	
	public static final String CUSTID = "custId";
	public static final String AVATAR = "avatar";
 	public static final String NAME = "name";
	private Intent intent;
	private String avatar;
	private String name;
 	private View headerView;
 	
 	public static final int LOADING = 1;
	public static final int COMPLETE = 2;
	public static final int FAIL = 3;
	
	/**
	 * True until the first page loads successfully; while it holds, the loading and failure
	 * layouts follow the request state, and afterwards they are left alone.
	 */
	private boolean isFirst = true; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection comes first so that personalAPI and rxCompenent are set before init builds the
		// request chain.
		getActivityGraph().inject(this);
		// Fresco must be initialized before any SimpleDraweeView is inflated, such as the header
		// avatar in initView.
		Fresco.initialize(this);
		setContentView(R.layout.focus_attention);
		ButterKnife.bind(this);
		initView();
		init();
		setListener();
	}

	private void initView() {
		// Inflated with no parent, then added as a list header and hidden, so a failed or loading
		// screen shows no header.
		headerView = LayoutInflater.from(this).inflate(R.layout.refresh_header, null);
		
		headImg = (SimpleDraweeView)headerView.findViewById(R.id.headImg);
		userName = (TextView)headerView.findViewById(R.id.userName);
		
		refreshListView.getRefreshableView().addHeaderView(headerView);
		headerView.setVisibility(View.GONE);
	}
	
	
	private void init() {
		intent = getIntent();
		otherCustId = intent.getStringExtra(CUSTID);
		avatar = intent.getStringExtra(AVATAR);
		name = intent.getStringExtra(NAME);
		// A missing name extra becomes the text "null" through string concatenation, so the title
		// reads "null的粉丝".
		getContentTitle().setText( name+ "的粉丝");
		
		// A null or empty avatar leaves the header image unset.
		if(!TextUtils.isEmpty(avatar)){
			headImg.setImageURI(Uri.parse(avatar));
		}
		
		userName.setText(name);
		
		subject = BehaviorSubject.create();
		
		// BOTH allows pulling down as well as up, and both gestures reach the adapter set as the
		// refresh listener in setListener.
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		otherFansAdapter = new OtherFansAdapter(OtherFansListActivity.this,  subject, refreshListView,this);
		refreshListView.setAdapter(otherFansAdapter);
		
		// The chain is subscribed before the first page number is pushed. LOADING equals 1, so the
		// next line requests page 1, and a BehaviorSubject would replay that value even to a later
		// subscriber.
		getFansList(otherCustId);
		subject.onNext(LOADING);
	}

	private void setListener() {
		failLayout.setOnClickListener(this);
		loadingLayout.setOnClickListener(this);
		refreshListView.setOnRefreshListener(otherFansAdapter);
	}
	
	
	private void addFocus(String custId){
		// The request runs on the io scheduler and the toast runs on the main thread; the
		// subscription is added to getSubscriptions() so the base activity holds it.
		getSubscriptions().add(personalAPI.addFocus( custId, "").subscribeOn(Schedulers.io()).share()
				.observeOn(AndroidSchedulers.mainThread())
				.compose(rxCompenent.<SuperParser>applyErrProcess()) 
				.compose(rxCompenent.<SuperParser>applySuccessProcess()) 
				.subscribe(new RxSubscriber<SuperParser>() {
					@Override
					public void onNext(SuperParser superParser) {
						super.onNext(superParser);
						Toast.makeText(OtherFansListActivity.this, "添加关注了", Toast.LENGTH_SHORT).show();
					}
				}));
	}
	
	private void cancelFocus(String custId){
		getSubscriptions().add(personalAPI.deleteFocus( custId, "").subscribeOn(Schedulers.io()).share()
				.observeOn(AndroidSchedulers.mainThread())
				.compose(rxCompenent.<SuperParser>applyErrProcess()) 
				.compose(rxCompenent.<SuperParser>applySuccessProcess()) 
				.subscribe(new RxSubscriber<SuperParser>() {
					@Override
					public void onNext(SuperParser superParser) {
						super.onNext(superParser);
						Toast.makeText(OtherFansListActivity.this, "取消关注了", Toast.LENGTH_SHORT).show();
					}
				}));
	}
	
	
	/**
	 * 获取粉丝列表
	 * @param custId
	 */
	private void getFansList(final String custId) {
		// Only the first load shows the loading layout.
		if(isFirst){
			setLoadingLayout(LOADING);
		}
		
		getSubscriptions()
				.add(fansSubscription = subject
				.asObservable()
				.compose(
						rxCompenent
								.applyNetWorkProcess(new Func1<Object, Observable<Result<FollowerListParser>>>() {
									@Override
									public Observable<Result<FollowerListParser>> call(Object pageNo) {
										// Each emitted page number becomes one request; for
										// example, page 2 sends "2" as the page and "20" as the
										// page size.
										return personalAPI.getFollowerList( custId, String.valueOf(pageNo),String.valueOf(pageSize),"");
									} }))
				.compose(rxCompenent.applyErrProcess(new ErrCallback() {
					@Override
					public void call(SuperParser superParser) {
						// Failures after the first page leave the layouts unchanged.
						if(isFirst){
							setLoadingLayout(FAIL);
						}
						
						
					}
				}))
				.compose(rxCompenent.applySuccessProcess())
				.doOnNext(new Action1<FollowerListParser>() {
                    @Override
					public void call(FollowerListParser followerListParser) {
                    	// The first success hides both state layouts, reveals the header and
                    	// clears isFirst, so this block runs only once.
                    	if(isFirst){
							setLoadingLayout(COMPLETE);
							isFirst = false;
							headerView.setVisibility(View.VISIBLE);
						}
					}
				})
				.subscribe(otherFansAdapter,new Action1<Throwable>(){
					@Override
					public void call(Throwable throwable) {
						if(isFirst){
							setLoadingLayout(FAIL);
						}
					}
				}));
	}
	
	
	
	/**
	 * 粉丝列表的监听
	 */
	@Override
	public void getFansItem(Map<String, String> fans) {
		// An isMutual value of "0" follows the fan; any other value, including a missing key,
		// unfollows.
		String custId = fans.get("custId");
		String isMutual = fans.get("isMutual");
		if(TextUtils.equals(isMutual,"0")){
			addFocus(custId);
		}else{
			cancelFocus(custId);
		}
	}
	
	/**
	 * Values other than the three constants leave both layouts as they are.
	 */
	private void setLoadingLayout(int flag) {
		if (flag == LOADING) {
			failLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
		} else if (flag == COMPLETE) {
			failLayout.setVisibility(View.GONE);;
			loadingLayout.setVisibility(View.GONE);
		} else if (flag == FAIL) {
			failLayout.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);
		}
	}
	
	

	@Override
	public void onClick(View v) {
		// Only the failure layout reacts; taps on the loading layout fall to the default case.
		switch (v.getId()) {
		case R.id.fail_layout:
			// A chain that still listens is reused, so page 1 is asked for once.
			if (fansSubscription == null || fansSubscription.isUnsubscribed()) {
				// A new chain is needed here, for example after an error has ended the old one.
				// Page 1 is pushed first, and the BehaviorSubject replays it to the chain that
				// getFansList subscribes, which also shows the loading layout while isFirst holds.
				subject.onNext(1);
				getFansList(otherCustId);
			} else {
				// The live chain only needs a new page number, so the loading layout is shown here
				// because getFansList is not called.
				setLoadingLayout(LOADING);
				subject.onNext(1);
			}
			break;

		default:
			break;
		}
	}

}
