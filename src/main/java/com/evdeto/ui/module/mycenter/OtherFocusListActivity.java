/*
 * Shows the accounts another user follows in a pull-to-refresh list, and lets the viewer add or
 * remove a follow from a row. A BehaviorSubject of page numbers is shared with the adapter, and
 * one Rx chain turns each number into a follow-list request. Parsed pages go to the adapter, which
 * is also the chain's subscriber and the list's refresh listener. The isFirst flag ties the
 * loading and failure overlays to the first page only. Rows report back through getFocusItem,
 * which calls either addFocus or cancelFocus.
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
import com.evdeto.data.api.model.FollowListParser;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.rxjava.ErrCallback;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.module.mycenter.adapter.OtherFocusAdapter;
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

public class OtherFocusListActivity
        extends BaseActivity
        implements View.OnClickListener, OtherFocusAdapter.FocusInterface {

    /**
     * Intent extra keys read in init. getFocusItem also reads CUSTID from a row's map.
     */
    public static final String CUSTID = "custId";
    public static final String AVATAR = "avatar";
    public static final String NAME = "name";

    /**
     * Status codes for setLoadingLayout; any other value leaves both overlays unchanged.
     */
    public static final int LOADING = 0x001;
    public static final int COMPLETE = 0x002;
    public static final int FAIL = 0x003;

    @Inject RxCompenent rxCompenent;
    @Inject PersonalAPI personalAPI;
    @Inject Navigator navigator;
    @Inject RxErr rxErr;

    @Bind(R.id.refreshListView) PullToRefreshListView refreshListView;
    @Bind(R.id.loading_layout) RelativeLayout loadingLayout;
    @Bind(R.id.fail_layout) RelativeLayout failLayout;
    @Bind(R.id.none_data_l) RelativeLayout noneDataL;

    private OtherFocusAdapter otherFocusAdapter;

    private View headerView;

    private SimpleDraweeView headImg;
    private TextView userName;

    private String otherCustId;

    /**
     * Carries the page numbers to fetch. A new subscriber first receives the latest number, and
     * the retry path in onClick relies on that.
     */
    private BehaviorSubject<Integer> subject;
    /**
     * Kept so that onClick can tell whether the page chain is still subscribed.
     */
    private Subscription focusSubscription;
    private String avatar;
    private String name;
    private Intent intent;

    /**
     * Sent with every request as the string "20".
     */
    private int pageSize = 20;
    /**
     * Stays true until the first page succeeds; only while it is true do errors and results change
     * the overlays.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before init, because getFocusList uses personalAPI and rxCompenent.
        // initView must run before init, which writes into the header's image and name views.
        getActivityGraph().inject(this);
        setContentView(R.layout.focus_attention);
        ButterKnife.bind(this);
        initView();
        init();
        setListener();
    }

    private void initView() {
        headerView = LayoutInflater.from(OtherFocusListActivity.this)
                .inflate(R.layout.refresh_header, null);
        headImg = (SimpleDraweeView) headerView.findViewById(R.id.headImg);
        userName = (TextView) headerView.findViewById(R.id.userName);
        refreshListView.getRefreshableView().addHeaderView(headerView);
        // INVISIBLE keeps the header's space in the list; it becomes visible when the first page
        // arrives.
        headerView.setVisibility(View.INVISIBLE);
    }

    private void init() {
        intent = getIntent();
        otherCustId = intent.getStringExtra(CUSTID);
        avatar = intent.getStringExtra(AVATAR);
        name = intent.getStringExtra(NAME);

        getContentTitle().setText(name + "的关注");

        // The image is set only for a non-empty avatar extra, with a fixed suffix added to the
        // URL.
        if (!TextUtils.isEmpty(avatar)) {
            headImg.setImageURI(Uri.parse(avatar + "!120"));
        }
        userName.setText(name);

        subject = BehaviorSubject.create();

        // BOTH allows pulling at the top and at the bottom; the adapter handles those refresh
        // events (see setListener).
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        otherFocusAdapter = new OtherFocusAdapter(OtherFocusListActivity.this, subject,
                refreshListView, OtherFocusListActivity.this);
        refreshListView.setAdapter(otherFocusAdapter);

        // The chain is subscribed first, then page 1 is pushed, and that starts the first request.
        getFocusList(otherCustId);

        subject.onNext(1);
    }

    private void setListener() {
        failLayout.setOnClickListener(OtherFocusListActivity.this);
        loadingLayout.setOnClickListener(OtherFocusListActivity.this);

        refreshListView.setOnRefreshListener(otherFocusAdapter);
    }

    private void addFocus(String custId) {
        // Runs the request on the IO scheduler and delivers the result on the main thread. A
        // failure shows a short toast through the error callback; a success shows a different
        // toast. The subscription joins the base activity's collection.
        getSubscriptions().add(personalAPI.addFocus(custId, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.applyErrProcess(new ErrCallback() {
                    @Override
                    public void call(SuperParser superParser) {
                        Toast.makeText(OtherFocusListActivity.this, "添加关注失败",
                                Toast.LENGTH_SHORT)
                                .show();
                    }
                }))
                .compose(rxCompenent.<SuperParser>applySuccessProcess())
                .subscribe(new RxSubscriber<SuperParser>() {
                    @Override
                    public void onNext(SuperParser superParser) {
                        super.onNext(superParser);
                        Toast.makeText(OtherFocusListActivity.this, "添加关注了",
                                Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void cancelFocus(String custId) {
        // Same pipeline as addFocus, except that failures go through the default error handling
        // and show no toast here.
        getSubscriptions().add(personalAPI.deleteFocus(custId, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.applyErrProcess())
                .compose(rxCompenent.<SuperParser>applySuccessProcess())
                .subscribe(new RxSubscriber<SuperParser>() {
                    @Override
                    public void onNext(SuperParser superParser) {
                        super.onNext(superParser);
                        Toast.makeText(OtherFocusListActivity.this, "取消关注了",
                                Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void getFocusList(final String custId) {
        // The loading overlay appears only before the first success; later pages load without it.
        if (isFirst) {
            setLoadingLayout(LOADING);
        }
        // focusSubscription is assigned inside the add call, so onClick sees the latest chain.
        getSubscriptions().add(focusSubscription = subject.asObservable()
                .compose(rxCompenent.applyNetWorkProcess(new Func1<Integer, Observable<Result<FollowListParser>>>() {
                    @Override
                    public Observable<Result<FollowListParser>> call(Integer pageNo) {
                        // Both numbers are sent as strings, so page 1 with size 20 sends "1" and
                        // "20".
                        return personalAPI.getFollowList(custId, String.valueOf(pageNo),
                                String.valueOf(pageSize), "");
                    }
                }))
                .compose(rxCompenent.applyErrProcess(new ErrCallback() {
                    @Override
                    public void call(SuperParser superParser) {
                        if (isFirst) {
                            setLoadingLayout(FAIL);
                        }
                    }
                }))
                .compose(rxCompenent.<FollowListParser>applySuccessProcess())
                .doOnNext(new Action1<FollowListParser>() {
                    @Override
                    public void call(FollowListParser followListParser) {
                        // Runs once, on the first successful page: it shows the header, hides both
                        // overlays and clears isFirst.
                        if (isFirst) {
                            headerView.setVisibility(View.VISIBLE);
                            setLoadingLayout(COMPLETE);
                            isFirst = false;
                        }
                    }
                })
                .subscribe(otherFocusAdapter, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (isFirst) {
                            setLoadingLayout(FAIL);
                        }
                    }
                }));
    }

    @Override
    public void getFocusItem(Map<String, String> map) {
        final String custId = map.get(CUSTID);
        // An isMutual of "0" adds a follow. Any other value, including a missing one, cancels it;
        // TextUtils.equals also handles null.
        if (TextUtils.equals(map.get("isMutual"), "0")){
            addFocus(custId);
        }else {
            cancelFocus(custId);
        }

    }

    /**
     * Switches only between the loading and failure overlays; noneDataL is not changed here.
     */
    private void setLoadingLayout(int status) {

        if (status == LOADING) {
            failLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        } else if (status == COMPLETE) {

            failLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);

        } else if (status == FAIL) {
            failLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retry asks for page 1 once: through the chain if it still listens, else through a
            // new chain that gets it by replay. Clicks on the loading overlay reach the default
            // branch and do nothing.
            case R.id.fail_layout:
                if (focusSubscription == null || focusSubscription.isUnsubscribed()) {
                    subject.onNext(1);
                    getFocusList(otherCustId);
                } else {
                    setLoadingLayout(LOADING);
                    subject.onNext(1);
                }
                break;
            default:
                break;
        }
    }
}
