/*
 * Shows a pull-to-refresh list of groups fetched page by page from ChallengeAPI, sorted by one of
 * five fields that chooseWhich selects. initData sets up the list and issues the first request;
 * pull-down reloads page 1, pull-up asks for the next page, and both go through
 * getUnStartGroupList, whose success path hands the result to setDatas. The shared fields pageNo,
 * orderNum, isFirst and isRefresh decide which page is requested and which indicator appears: the
 * full-screen loading and fail layouts before the first success, a LoadingDialog afterwards, and
 * nothing extra during a pull gesture. Views are bound in onCreateView and unbound in
 * onDestroyView, so delayed callbacks check them for null.
 */
package com.evdeto.ui.module.challenge;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.api.ChallengeAPI;
import com.evdeto.data.api.model.SportParser.GroupListParser;
import com.evdeto.data.api.model.SportParser.GroupParser;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.rxjava.ErrCallback;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.module.challenge.adapter.UnStartGroupAdapter;
import com.evdeto.ui.module.personal.ChallengeFragment;
import com.evdeto.ui.widget.LoadingDialog;
import com.evdeto.ui.widget.MyFragment;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UnStartFragment extends MyFragment implements View.OnClickListener,PullToRefreshBase.OnRefreshListener2<ListView>, ChallengeFragment.ChallengeInterface, AdapterView.OnItemClickListener{
    @Inject ChallengeAPI challengeAPI;
    @Inject RxCompenent rxCompenent;
    @Inject Navigator navigator;
    @Bind(R.id.unstart_listview) PullToRefreshListView unstartListview;
    @Bind(R.id.loading_layout) RelativeLayout loadingLayout;
    @Bind(R.id.fail_layout) RelativeLayout failLayout;

    /**
     * Status codes accepted by setLoadingLayout; any other value leaves both layouts unchanged.
     */
    public final static int LOADING=1,COMPLETE=2,FAIL=3;
    private LoadingDialog dialog;
    /**
     * pageNo is the page last requested, counted from 1, and pageSize the number of groups per
     * page; pageSize is also the threshold setDatas uses to decide whether more pages may exist.
     */
    private int pageNo=1,pageSize=5;
    private UnStartGroupAdapter adapter;
    /**
     * orderNum indexes this array. chooseWhich maps tags 5 to 9 to indexes 0 to 4.
     */
    private String[] orderField = {"entryCount","days","money","distance","number"};
    /**
     * Index into orderField for the current sort; only chooseWhich changes it.
     */
    private int orderNum=0;
    /**
     * Stays true until a request succeeds outside a pull gesture and selects the full-screen
     * layouts over the dialog; a click on the fail layout sets it back to true.
     */
    private boolean isFirst=true;
    /**
     * True while a pull gesture's request is pending, so getUnStartGroupList shows no extra
     * indicator; a success or the 3-second timer clears it.
     */
    private boolean isRefresh=false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Inject fields from the fragment graph.
        getFragmentGraph().inject(this);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return view;
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        Fresco.initialize(getContext());
        View view = inflater.inflate(R.layout.fragment_unstart,null);
        return view;
    }

    /**
     * Must run before any request, since getUnStartGroupList uses dialog and setDatas uses
     * adapter.
     */
    private void init(){
        dialog = LoadingDialog.create(getActivity());
        dialog.setMessage("正在加载中>>>");
        adapter=new UnStartGroupAdapter(getContext());
        unstartListview.setAdapter(adapter);
        // BOTH enables pull-down reload and pull-up load-more; setDatas narrows it to
        // PULL_FROM_START once a short page arrives.
        unstartListview.setMode(PullToRefreshBase.Mode.BOTH);
        // A transparent cache hint and selector stop the list from drawing a scroll background or
        // a pressed highlight.
        unstartListview.getRefreshableView().setCacheColorHint(Color.parseColor("#00000000"));
        unstartListview.getRefreshableView().setSelector(new ColorDrawable(Color.parseColor("#00000000")));
        setListener();
    }

    private void setListener(){
        unstartListview.setOnItemClickListener(this);
        unstartListview.setOnRefreshListener(this);
        failLayout.setOnClickListener(this);
        loadingLayout.setOnClickListener(this);
    }


    @Override
    public void initData() {
        // Builds the list first, then loads page 1 with isAsc 0 and the sort field at orderNum.
        init();
        getUnStartGroupList(pageNo, 0, orderField[orderNum]);
    }

    @Override
    public void isOnPause() {
    }

    @Override
    public void isOnResume() {
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Set before the request so getUnStartGroupList skips the loading layout and dialog,
        // leaving the list header to show progress.
        isRefresh=true;
        unstartListview.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        unstartListview.getLoadingLayoutProxy().setPullLabel("正在刷新");
        unstartListview.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");

        pageNo = 1;
        // Only sort index 0 sends isAsc 0; indexes 1 to 4 send 1, the same rule chooseWhich
        // applies.
        if (orderNum==0)
            getUnStartGroupList(pageNo, 0, orderField[orderNum]);
        else
            getUnStartGroupList(pageNo, 1, orderField[orderNum]);

        // Ends the header animation after 3 seconds if no response has done so; the null check
        // covers views already unbound by then.
        unstartListview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(unstartListview != null && unstartListview.isRefreshing()) {
                    unstartListview.onRefreshComplete();
                    isRefresh=false;
                }
            }
        }, 3000);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        isRefresh=true;
        unstartListview.getLoadingLayoutProxy().setRefreshingLabel("正在加载");
        unstartListview.getLoadingLayoutProxy().setPullLabel("正在加载");
        unstartListview.getLoadingLayoutProxy().setReleaseLabel("释放开始加载");

        // The page counter advances before the request and is restored if the request fails.
        pageNo++;
        // Example: on page 2 a pull-up asks for page 3; if that fails, restorePage(3) returns
        // pageNo to 2.
        if (orderNum==0)
            getUnStartGroupList(pageNo, 0, orderField[orderNum]);
        else
            getUnStartGroupList(pageNo, 1, orderField[orderNum]);

        unstartListview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(unstartListview != null && unstartListview.isRefreshing()) {
                    unstartListview.onRefreshComplete();
                    isRefresh=false;
                }
            }
        }, 3000);
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound view fields, which the delayed runnables check for.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * Issues one page request and ties its outcome to the indicators; requestedPage keeps the page
     * this call asked for, so a failure rolls back only its own increment.
     */
    private void getUnStartGroupList(int pageNo,int isAsc,String orderField){
        final int requestedPage = pageNo;
        if (isRefresh==false) {
            if (isFirst == true)
                setLoadingLayout(LOADING);
            else
                dialog.show();
        }
        // Sends pageNo and pageSize as strings with a fixed "1" and empty strings around the sort
        // field and isAsc; work is subscribed on the io scheduler, observed on the main thread,
        // and the subscription is added to getSubscriptions().
        getSubscriptions().add(challengeAPI.getGroupList(String.valueOf(pageNo),String.valueOf(pageSize),String.valueOf(1),"",
                orderField,String.valueOf(isAsc),"").subscribeOn(Schedulers.io()).share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<GroupListParser>applyErrProcess(new ErrCallback() {
                    @Override
                    public void call(SuperParser superParser) {
                        restorePage(requestedPage);
                        if (isRefresh==false) {
                            if (isFirst) {
                                setLoadingLayout(FAIL);
                            } else {
                                dialog.dismiss();
                            }
                        }
                    }
                }))
                .compose(rxCompenent.<GroupListParser>applySuccessProcess())
                .subscribe(new RxSubscriber<GroupListParser>() {
                    @Override
                    public void onNext(GroupListParser groupListParser) {
                        // setDatas runs first; then the indicator chosen for this request is
                        // cleared, or for a pull gesture only the refresh flag is reset.
                        super.onNext(groupListParser);
                        setDatas(groupListParser);
                        if (isRefresh==false) {
                            if (isFirst) {
                                setLoadingLayout(COMPLETE);
                                isFirst = false;
                            } else {
                                dialog.dismiss();
                            }
                        }else{
                            isRefresh=false;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError leaves isRefresh unchanged; the pull handler's delayed runnable
                        // clears it once it ends the spinner.
                        super.onError(e);
                        restorePage(requestedPage);
                        if (isRefresh==false) {
                            if (isFirst) {
                                setLoadingLayout(FAIL);
                            } else {
                                dialog.dismiss();
                            }
                        }
                    }
                })
        );
    }

    /**
     * Decrements pageNo only while it still equals the failed page and that page is above 1.
     * Example: page 3 fails and pageNo becomes 2; if chooseWhich had reset pageNo to 1 meanwhile,
     * 3 no longer matches and nothing changes.
     */
    private void restorePage(int failedPage){
        if (failedPage>1 && failedPage==this.pageNo)
            this.pageNo--;
    }

    /**
     * Replaces the adapter data when pageNo is 1 and appends it for 2 and above, reading the field
     * pageNo at response time rather than the page the request asked for.
     */
    private void setDatas(GroupListParser groupListParser){
        unstartListview.onRefreshComplete();
        if(pageNo==1)
            adapter.notifyDatas(groupListParser.getGroupList());
        else if (pageNo>=2)
            adapter.notifyAddDatas(groupListParser.getGroupList());

        // A page shorter than pageSize means no more data: with pageSize 5, a page of 3 groups
        // switches to PULL_FROM_START and removes pull-up, while a full page of 5 restores BOTH.
        if (groupListParser.getGroupList().size()<pageSize)
            unstartListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        else
            unstartListview.setMode(PullToRefreshBase.Mode.BOTH);

        // An empty page also shows a short toast.
        if (groupListParser.getGroupList().size()==0)
            Toast.makeText(getActivity(),"暂无数据",Toast.LENGTH_SHORT).show();
    }


    /**
     * The fail and loading layouts overlay the list: LOADING shows only the loading layout,
     * COMPLETE hides both, FAIL shows only the fail layout.
     */
    private void setLoadingLayout(int status){
        if (status==LOADING){
            failLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        }else if (status==COMPLETE){
            failLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
        }else if (status==FAIL){
            failLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void chooseWhich(int chosetag) {
        // Tags below 5 are ignored. Tags 5 to 9 select orderField indexes 0 to 4 and reload
        // from page 1.
        if (chosetag>4){
            pageNo=1;
            isFirst=isFirst;
            // Tag 5 sends isAsc 0 and tags 6 to 9 send 1, matching the rule the pull handlers
            // apply by orderNum.
            switch (chosetag) {
                case 5:
                    orderNum=0;
                    getUnStartGroupList(pageNo, 0, orderField[orderNum]);
                    break;
                case 6:
                    orderNum=1;
                    getUnStartGroupList(pageNo, 1, orderField[orderNum]);
                    break;
                case 7:
                    orderNum=2;
                    getUnStartGroupList(pageNo, 1, orderField[orderNum]);
                    break;
                case 8:
                    orderNum=3;
                    getUnStartGroupList(pageNo, 1, orderField[orderNum]);
                    break;
                case 9:
                    orderNum=4;
                    getUnStartGroupList(pageNo, 1, orderField[orderNum]);
                    break;
            }
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<GroupParser> parsers = adapter.getGroupList();
        // list positions are shifted by the pull-to-refresh header
        GroupParser groupParser = parsers.get(position - 1);
        // Both the whole GroupParser and its id are put as extras before toGroupDetailsActivity is
        // called, so they go with that navigation.
        navigator.putExtra("GroupParser",groupParser);
        navigator.putExtra("groupId",groupParser.getId());
        navigator.toGroupDetailsActivity();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fail_layout:
                // Resetting isFirst makes the retry show the loading layout and, if it fails
                // again, the fail layout; the current page and sort field are reused with isAsc 0.
                isFirst=true;
                getUnStartGroupList(pageNo, 0, orderField[orderNum]);
            break;
        }
    }
}
