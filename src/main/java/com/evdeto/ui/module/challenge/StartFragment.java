/*
 * Shows a paged list of groups that can be pulled down to reload, pulled up to extend, and
 * re-sorted through chooseWhich. Every load goes through getStartGroupList, which asks
 * challengeAPI for page pageNo of size pageSize, and setDatas then replaces or appends adapter
 * rows. The first load uses full-screen loading and fail layouts, later loads use a dialog, and
 * pull gestures show neither. pageNo, orderNum, isFirst and isRefresh are shared by the handlers
 * and the request callbacks. initData must run first because init builds the adapter, dialog and
 * listeners the rest relies on.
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
import com.evdeto.ui.module.challenge.adapter.StartGroupAdapter;
import com.evdeto.ui.module.personal.ChallengeFragment;
import com.evdeto.ui.widget.LoadingDialog;
import com.evdeto.ui.widget.MyFragment;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StartFragment extends MyFragment implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, ChallengeFragment.ChallengeInterface, AdapterView.OnItemClickListener {

    @Inject
    Navigator navigator;
    @Inject
    RxCompenent rxCompenent;
    @Inject
    ChallengeAPI challengeAPI;

    @Bind(R.id.start_listview)
    PullToRefreshListView startListview;
    @Bind(R.id.fail_layout)
    RelativeLayout failLayout;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;

    private StartGroupAdapter adapter;
    /**
     * View states for setLoadingLayout; any other value leaves both layouts as they are.
     */
    public static final int LOADING = 1;
    public static final int COMPLETE = 2;
    public static final int FAIL = 3;
    private LoadingDialog dialog;
    /**
     * Page of the latest request, starting at 1. Pull-up raises it, pull-down and chooseWhich
     * reset it, and restorePage lowers it after a failed pull-up.
     */
    private int pageNo = 1;
    /**
     * Requested page size, also used by setDatas: a reply shorter than this turns pull-up off.
     */
    private int pageSize = 5;
    /**
     * Indexed by orderNum. Index 0 is requested with isAsc 0 and the others with 1.
     */
    private String[] orderField = {"entryCount", "days", "money", "distance", "number"};
    /**
     * Current sort index, set only by chooseWhich and read by every request.
     */
    private int orderNum = 0;
    /**
     * True until a request succeeds. While it is true, loads use the full-screen loading and fail
     * layouts instead of the dialog. Retrying from the fail layout sets it back to true.
     */
    private boolean isFirst = true;
    /**
     * True while a pull gesture's load is in flight, which suppresses the loading UI. It is
     * cleared by a successful reply or by the 3-second fallback.
     */
    private boolean isRefresh = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = super.onCreateView(inflater, container, savedInstanceState);
        // Injection fills navigator, rxCompenent and challengeAPI before any code that uses them
        // runs.
        getFragmentGraph().inject(this);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return mainView;
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        // Fresco is initialized with the fragment's context each time the view is built, before
        // the layout is inflated.
        Fresco.initialize(getContext());
        View view = inflater.inflate(R.layout.fragment_start, null);
        return view;
    }

    private void init() {
        dialog = LoadingDialog.create(getActivity());
        adapter = new StartGroupAdapter(getContext());

        startListview.setAdapter(adapter);
        // BOTH enables pull-down and pull-up; setDatas may later narrow it to PULL_FROM_START.
        startListview.setMode(PullToRefreshBase.Mode.BOTH);
        // A transparent cache hint and selector keep rows from showing a colored background while
        // scrolling or when pressed.
        startListview.getRefreshableView().setCacheColorHint(Color.parseColor("#00000000"));
        startListview.getRefreshableView().setSelector(new ColorDrawable(Color.parseColor("#00000000")));
        setListener();
    }

    private void setListener() {
        startListview.setOnRefreshListener(this);
        startListview.setOnItemClickListener(this);
        failLayout.setOnClickListener(this);
        loadingLayout.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // init must come first, because the request below uses the dialog and views and its reply
        // fills the adapter.
        init();
        // With the starting pageNo 1 and orderNum 0, this asks for page 1 sorted by entryCount
        // with isAsc 0.
        getStartGroupList(pageNo, 0, orderField[orderNum]);
    }

    @Override
    public void isOnPause() {

    }

    @Override
    public void isOnResume() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, which is why the delayed refresh runnables check
        // startListview for null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        isRefresh = true;
        startListview.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        startListview.getLoadingLayoutProxy().setPullLabel("正在加载");
        startListview.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
        // Pull-down always restarts at page 1, so setDatas replaces the list instead of appending
        // to it.
        pageNo = 1;
        if (orderNum == 0) {
            getStartGroupList(pageNo, 0, orderField[orderNum]);
        } else {
            getStartGroupList(pageNo, 1, orderField[orderNum]);
        }
        // Fallback: if the list is still refreshing 3 seconds later, end the indicator and clear
        // isRefresh even if no reply has arrived.
        startListview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (startListview != null && startListview.isRefreshing()) {
                    isRefresh = false;
                    startListview.onRefreshComplete();
                }
            }
        }, 3000L);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        isRefresh = true;
        startListview.getLoadingLayoutProxy().setRefreshingLabel("正在加载");
        startListview.getLoadingLayoutProxy().setPullLabel("正在加载");
        startListview.getLoadingLayoutProxy().setReleaseLabel("释放开始加载");
        // Asks for the next page. For example, once pages 1 and 2 are loaded, pageNo becomes 3,
        // and restorePage takes it back to 2 if that request fails.
        pageNo++;
        if (orderNum == 0) {
            getStartGroupList(pageNo, 0, orderField[orderNum]);
        } else {
            getStartGroupList(pageNo, 1, orderField[orderNum]);
        }

        // Same 3-second fallback as for pull-down.
        startListview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (startListview != null && startListview.isRefreshing()) {
                    isRefresh = false;
                    startListview.onRefreshComplete();
                }
            }
        }, 3000L);

    }

    private void getStartGroupList(int pageNo, int isAsc, String orderField) {
        // Pull gestures have their own indicator, so loading UI is shown only for other loads: the
        // full-screen layout before the first success and the dialog after it.
        if (!isRefresh) {
            if (isFirst) {
                setLoadingLayout(LOADING);
            } else {
                dialog.show();
            }
        }

        // The page is copied into a final local so the callbacks can pass it to restorePage even
        // after the field has changed.
        final int requestPage = pageNo;
        // Arguments go to the API as strings: page, pageSize, a fixed 2, an empty string, the sort
        // field, isAsc and another empty string. Work runs on the io scheduler, and results arrive
        // on the main thread, where views may be touched.
        Subscription subscription = challengeAPI.getGroupList(String.valueOf(pageNo), String.valueOf(pageSize), String.valueOf(2), "", orderField, String.valueOf(isAsc), "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.applyErrProcess(new ErrCallback() {
                    // Runs when rxCompenent's error step rejects a reply. It undoes a pull-up's
                    // page bump and removes whatever loading UI the request showed.
                    @Override
                    public void call(SuperParser superParser) {
                        restorePage(requestPage);
                        if (!isRefresh) {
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
                        // Rows are applied before the UI state changes, so the list is already
                        // filled when the loading layout hides.
                        super.onNext(groupListParser);
                        setDatas(groupListParser);
                        if (!isRefresh) {
                            if (isFirst) {
                                setLoadingLayout(COMPLETE);
                                // Only the first success clears isFirst; later loads use the
                                // dialog.
                                isFirst = false;
                            } else {
                                dialog.dismiss();
                            }
                        }else {
                            // A gesture's reply clears isRefresh so that the next non-gesture load
                            // shows its loading UI again.
                            isRefresh = false;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Stream errors get the same page rollback and UI cleanup as rejected
                        // replies.
                        restorePage(requestPage);
                        if (!isRefresh) {
                            if (isFirst) {
                                setLoadingLayout(FAIL);
                            } else {
                                dialog.dismiss();
                            }
                        }
                    }
                });
        getSubscriptions().add(subscription);
    }

    private void restorePage(int requestPage) {
        // A failed pull-up gives its page number back so the next pull-up asks for it again.
        if (requestPage > 1 && pageNo == requestPage) {
            pageNo--;
        }
    }

    private void setDatas(GroupListParser groupListParser) {
        // The field pageNo, not the request's page, decides between replacing the list (page 1)
        // and appending to it (page 2 or later).
        if (pageNo == 1) {
            adapter.notifyDatas(groupListParser.getGroupList());
        } else if (pageNo >= 2) {
            adapter.notifyAddDatas(groupListParser.getGroupList());
        }
        startListview.onRefreshComplete();
        // A short page means there is no more data. With pageSize 5, a reply of 3 rows leaves only
        // pull-down enabled, while a reply of 5 rows keeps pull-up on.
        if (groupListParser.getGroupList().size() < pageSize) {
            startListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            startListview.setMode(PullToRefreshBase.Mode.BOTH);
        }
        // An empty reply also shows a short toast.
        if (groupListParser.getGroupList().size() == 0) {
            Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
        }
    }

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

    /**
     * 接口回调
     */
    @Override
    public void chooseWhich(int chosetag) {
        // Tags 0 to 4 reach the switch.
        if (chosetag < 5) {
            isFirst=isFirst;
            // Every new sort restarts at page 1, so its reply replaces the list.
            pageNo = 1;
            // Each case stores the tag as orderNum and requests with isAsc 0 for tag 0 and 1 for
            // the others. A negative tag passes the check above but falls to default, so it resets
            // pageNo and requests nothing.
            switch (chosetag) {
                case 0:
                    orderNum = 0;
                    getStartGroupList(pageNo, 0, orderField[orderNum]);
                    break;
                case 1:
                    orderNum = 1;
                    getStartGroupList(pageNo, 1, orderField[orderNum]);
                    break;
                case 2:
                    orderNum = 2;
                    getStartGroupList(pageNo, 1, orderField[orderNum]);
                    break;
                case 3:
                    orderNum = 3;
                    getStartGroupList(pageNo, 1, orderField[orderNum]);
                    break;
                case 4:
                    orderNum = 4;
                    getStartGroupList(pageNo, 1, orderField[orderNum]);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * ListView点击监听事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row positions are one ahead of adapter indexes: position 1 opens group 0.
        List<GroupParser> parsers = adapter.getGroupList();
        GroupParser groupParser = parsers.get((position - 1));
        // Both extras are put on the navigator before toGroupDetailsActivity is called.
        navigator.putExtra("GroupParser", groupParser);
        navigator.putExtra("groupId", groupParser.getId());
        navigator.toGroupDetailsActivity();
    }

    @Override
    public void onClick(View v) {
        // loadingLayout also sends its clicks here, but it matches no case, so those clicks do
        // nothing.
        switch (v.getId()) {
            case R.id.fail_layout:
                // Retry from the fail layout shows the full-screen loading state again. It
                // re-requests the current page in the direction orderNum selects.
                isFirst = true;
                getStartGroupList(pageNo, orderNum == 0 ? 0 : 1, orderField[orderNum]);
                break;
        }
    }
}
