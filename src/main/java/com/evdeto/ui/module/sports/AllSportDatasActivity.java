/*
 * Shows running data for a period of days: a header with back and share buttons, a total-distance
 * line and a pull-to-refresh list filled by AllSportDatasAdapter. onCreate injects dependencies,
 * binds views, builds a request chain driven by a BehaviorSubject, then pushes page 1 into it.
 * Each value the subject emits fires a records request, and the parsed result updates the total
 * before it reaches the adapter. The isFirst flag limits the loading and fail overlays to the
 * first load, and the fail overlay also acts as a retry button.
 */
package com.evdeto.ui.module.sports;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.api.SportsAPI;
import com.evdeto.data.api.model.SportParser.PeriodRecordParser;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.rxjava.ErrCallback;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.module.sports.adapter.AllSportDatasAdapter;
import com.evdeto.ui.widget.ShareDialog;
import com.evdeto.util.DigistUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit.Result;
import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

public class AllSportDatasActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Period length passed to getRecords as a string; every fetch uses this same value, retries
     * included.
     */
    private String days = "30";
    @Bind(R.id.all_runTxt)
    TextView allRunTxt;
    @Bind(R.id.all_runKm)
    TextView allRunKm;
    @Bind(R.id.all_runL)
    RelativeLayout allRunL;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.refreshListView)
    PullToRefreshListView refreshListView;
    @Inject
    Navigator navigator;
    @Inject
    SportsAPI sportsAPI;
    private AllSportDatasAdapter adapter;
    @Inject
    RxCompenent rxCompenent;
    @Bind(R.id.back)//page back button
            ImageButton back;
    @Bind(R.id.headTitle)
    TextView headTitle;//page title
    @Bind(R.id.share_icon)
    ImageButton shareIcon;
    @Inject
    RxErr rxErr;
    @Bind(R.id.head_bar)
    RelativeLayout headBar;
    private ShareDialog shareDialog;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @Bind(R.id.fail_layout)
    RelativeLayout failLayout;
    @Bind(R.id.none_data_l)
    RelativeLayout noneDataL;
    /**
     * Starts true and becomes false after the first successful result, so later failures leave the
     * overlays unchanged.
     */
    private boolean isFirst = true;
    /**
     * Emits the page numbers that drive the request chain; it is kept so that a retry can emit on
     * it again.
     */
    private BehaviorSubject<Integer> subject;
    /**
     * Handle to the current chain, which the retry click checks to decide whether a new chain must
     * be built.
     */
    private Subscription recordSubscription;
    /**
     * Status codes read by setLoadingLayout.
     */
    public static final int LOADING = 1, COMPLETE = 2, FAIL = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before init, which uses rxCompenent and sportsAPI through
        // getRecordDatas. Binding after setContentView gives init non-null views.
        getActivityGraph().inject(this);
        setContentView(R.layout.sport_all_datas);
        ButterKnife.bind(this);

        init();
        setListener();
    }

    private void init() {
        // The layout supplies its own head bar, so the base action bar is hidden.
        getMainActionbar().setVisibility(View.GONE);
        shareDialog = new ShareDialog(this, R.style.dialog_no_bg);
        // The subject must exist before the adapter is built, because the adapter receives it.
        subject = BehaviorSubject.create();
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Transparent cache hint and selector, so rows show no colored highlight while scrolling
        // or pressed.
        refreshListView.getRefreshableView().setCacheColorHint(Color.parseColor("#00000000"));
        refreshListView.getRefreshableView().setSelector(new ColorDrawable(Color.parseColor("#00000000")));
        adapter = new AllSportDatasAdapter(this,subject,refreshListView);
        refreshListView.setAdapter(adapter);
        // The chain subscribes before page 1 is pushed, so the first request starts on the next
        // line.
        getRecordDatas(days);
        subject.onNext(1);
    }

    private void setListener() {
        shareIcon.setOnClickListener(this);
        back.setOnClickListener(this);
        // The adapter doubles as the pull-to-refresh listener.
        refreshListView.setOnRefreshListener(adapter);
        failLayout.setOnClickListener(this);
        // With a listener set, the loading overlay takes taps itself; onClick has an empty case
        // for it.
        loadingLayout.setOnClickListener(this);
    }
    /**
     * Builds the request chain on `subject` and keeps it in getSubscriptions(). Before the first
     * success, errors from the error callback or the error action show the fail layout.
     */
    private void getRecordDatas(final String days){
        if(isFirst){
            setLoadingLayout(LOADING);
        }
        getSubscriptions().add(
                recordSubscription = subject.asObservable().compose(
                        rxCompenent.applyNetWorkProcess(new Func1<Integer, Observable<Result<PeriodRecordParser>>>() {
                            @Override
                            public Observable<Result<PeriodRecordParser>> call(Integer pageNo) {
                                // pageNo is ignored: every emission requests the whole period
                                // again with the same days and an empty second argument.
                                return sportsAPI.getRecords(days, "");
                            }
                        }))
                        .compose(rxCompenent.applyErrProcess(new ErrCallback() {
                            @Override
                            public void call(SuperParser cause) {
                                if(isFirst){
                                    setLoadingLayout(FAIL);
                                }
                            }
                        }))
                        .compose(rxCompenent.applySuccessProcess())
                .doOnNext(new Action1<PeriodRecordParser>() {
                    @Override
                    public void call(PeriodRecordParser periodRecordParser) {
                        // The period's total, in metres, shown in km as the period pages show it.
                        allRunKm.setText(DigistUtils.saveTwoDecimal(periodRecordParser.getTotalDistance() / 1000 + ""));
                        if (isFirst){
                            setLoadingLayout(COMPLETE);
                            // Runs only once, because isFirst is true for the first success alone.
                            isFirst = !isFirst;
                        }
                    }
                })
                .subscribe(adapter, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if(isFirst){
                            setLoadingLayout(FAIL);
                        }
                    }
                }));

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.share_icon://share
                ShareDialog.showShareDialog(this);
                break;
            case R.id.loading_layout:
                break;
            case R.id.fail_layout:
                // Retry: subscribe again if the chain has ended (the subject replays page 1),
                // otherwise emit page 1 on the live chain.
                if (recordSubscription == null || recordSubscription.isUnsubscribed()) {
                    getRecordDatas(days);
                } else {
                    setLoadingLayout(LOADING);
                    subject.onNext(1);
                }
                break;
        }
    }
    /**
     * Collects the share title, content and target URL from string resources under the keys
     * "title", "content" and "url".
     */
    private Map<String,String> getShareMap(){
        String title = getResources().getString(R.string.share_ymd_data);
        String content = getResources().getString(R.string.share_content);
        String targetUrl = getResources().getString(R.string.target_url);
        Map<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("content", content);
        map.put("url", targetUrl);
        return map;
    }

    /**
     * Any value other than the three constants leaves both overlays unchanged; the empty-data
     * layout is not touched here.
     */
    private void setLoadingLayout(int status) {
        if (status == LOADING){
            failLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);

        } else if (status == COMPLETE){
            failLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);

        } else if (status == FAIL){
            failLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the share dialog's loading dialog is still showing when the activity resumes, it is
        // dismissed here.
        if (shareDialog.getLoadingDialog().isShowing()){
            shareDialog.getLoadingDialog().dismiss();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // forward the result to the share SDK
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
