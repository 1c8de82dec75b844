package com.evdeto.ui.module.personal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.api.ChallengeAPI;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.SportsAPI;
import com.evdeto.data.api.model.PersonalParser.RunNumberParser;
import com.evdeto.data.api.model.SportParser.GroupListParser;
import com.evdeto.data.api.model.SportParser.GroupParser;
import com.evdeto.data.api.model.SportParser.GroupRedPackListParser;
import com.evdeto.data.api.model.SportParser.RedPackParser;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.rxjava.ErrCallback;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.module.sports.adapter.GroupAdapter;
import com.evdeto.ui.widget.MyFragment;
import com.evdeto.ui.widget.risenum_text.RiseNumberTextView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import io.rong.imkit.RongIM;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The sport tab. It shows a paged group list with pull-down refresh and pull-up load-more, a
 * red-packet ticker with up to two rows, and a running count.
 */
public class SportFragment extends MyFragment implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
    private Context mContext;

    @Bind(R.id.refreshListView)
    PullToRefreshListView refreshListView;
    @Bind(R.id.listViewL)
    RelativeLayout listViewL;

    @Bind(R.id.sport_add)
    ImageButton sportAdd;
    @Bind(R.id.sport_chat)
    ImageButton sportChat;
    @Bind(R.id.headTitle)
    TextView headTitle;
    @Bind(R.id.head_bar)
    RelativeLayout headBar;

    @Bind(R.id.my_text)
    RiseNumberTextView myText;
    @Bind(R.id.redRankTxt)
    TextView redRankTxt;
    @Bind(R.id.right_arrow)
    ImageView rightArrow;
    @Bind(R.id.computeL)
    RelativeLayout computeL;

    @Bind(R.id.gps_icon)
    ImageView gpsIcon;
    @Bind(R.id.gps_txt)
    TextView gpsTxt;
    @Bind(R.id.runL)
    RelativeLayout runL;

    @Bind(R.id.data_icon)
    ImageView dataIcon;
    @Bind(R.id.data_text)
    TextView dataText;
    @Bind(R.id.dataL)
    RelativeLayout dataL;

    @Bind(R.id.btnL)
    RelativeLayout btnL;

    @Bind(R.id.challenge)
    TextView challenge;
    @Bind(R.id.gps_L)
    RelativeLayout gpsL;
    @Bind(R.id.user_img)
    SimpleDraweeView userImg;
    @Bind(R.id.message)
    TextView message;
    @Bind(R.id.user_img2)
    SimpleDraweeView userImg2;
    @Bind(R.id.message2)
    TextView message2;
    @Bind(R.id.pack_showL)
    LinearLayout packShowL;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @Bind(R.id.fail_layout)
    RelativeLayout failLayout;
    //网络请求
    @Inject
    Navigator navigator;
    @Inject
    SportsAPI sportsAPI;
    @Inject
    PersonalAPI personalAPI;
    @Inject
    RxCompenent rxCompenent;
    @Inject
    RxErr rxErr;
    @Inject
    ChallengeAPI challengeAPI;

    private GroupAdapter groupAdapter;
    /**
     * Pages are numbered from 1. A response for page 1 replaces the list; any later page is
     * appended to it.
     */
    private int pageNo = 1;
    /**
     * A page with fewer than pageSize items is treated as the last page and turns off pull-up
     * loading.
     */
    private int pageSize = 5;

    private Animation animation;
    private View rootView;//缓存Fragment view
    private List<GroupParser> groupParserList;

    /**
     * No "no data" toast is shown for the first response, so an empty first load shows only the
     * empty list.
     */
    private boolean isFirst = true;

    /**
     * These are the values for setLoadingLayout. Any other value leaves both overlays as they are.
     */
    public static final int LOADING = 1;
    public static final int COMPLETE = 2;
    public static final int FAIL = 3;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getFragmentGraph().inject(this);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return view;
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.fragment_sport, null);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void initData() {
        initDatas();
        init();
    }

    @Override
    public void isOnPause() {

    }

    @Override
    public void onResume() {
        super.onResume();
        setUnreadMsgIcon();
    }

    @Override
    public void isOnResume() {
        setUnreadMsgIcon();
    }

    /**
     * The unread count is read again on every resume, so the chat icon shows messages that arrived
     * while the tab was hidden.
     */
    void setUnreadMsgIcon(){
        if (RongIM.getInstance().getRongIMClient().getTotalUnreadCount() > 0) {
            sportChat.setBackgroundResource(R.mipmap.sport_chat_unread);
        }else{
            sportChat.setBackgroundResource(R.mipmap.sport_chat);
        }
    }

    private void initDatas() {
        // mContext is set in onAttach, so this only works after the fragment is attached.
        Fresco.initialize(mContext);
        groupAdapter = new GroupAdapter(mContext);
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.in_lefttoright);
        // The loading overlay stays up until the first group-list response or failure replaces it.
        setLoadingLayout(LOADING);
        getGroupList(pageNo);
        getRollList();
        getRunNumber();
    }

    private void init() {
        // BOTH allows pulling from either end. onNext narrows this to PULL_FROM_START once a short
        // page arrives.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setAdapter(groupAdapter);
        // A transparent cache hint and selector let rows keep their own background while scrolling
        // and when pressed.
        refreshListView.getRefreshableView().setCacheColorHint(Color.parseColor("#00000000"));
        refreshListView.getRefreshableView().setSelector(new ColorDrawable(Color.parseColor("#00000000")));
        setListener();
    }

    private void setListener() {
        refreshListView.setOnRefreshListener(this);
        runL.setOnClickListener(this);
        dataL.setOnClickListener(this);
        redRankTxt.setOnClickListener(this);
        sportAdd.setOnClickListener(this);
        sportChat.setOnClickListener(this);
        failLayout.setOnClickListener(this);
    }

    /**
     * 获取百里挑一列表
     *
     * @param pageNo
     */
    private void getGroupList(final int pageNo) {
        // pageNo and pageSize are sent as decimal strings; for example, page 2 of size 5 is sent
        // as "2" and "5".
        challengeAPI.getGroupList(String.valueOf(pageNo), String.valueOf(pageSize), "", "1", "", "", "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.applyBackgrandErrProcess(new ErrCallback() {
                    @Override
                    public void call(SuperParser superParser) {
                        setLoadingLayout(FAIL);
                    }
                }))
                .compose(rxCompenent.applySuccessProcess())
                .subscribe(new RxSubscriber<GroupListParser>() {
                    @Override
                    public void onNext(GroupListParser groupListParser) {
                        super.onNext(groupListParser);
                        // This uses the parameter, not the field. Example: after page 1 and page 2
                        // with 5 items each, the list holds 10.
                        if (pageNo == 1) {
                            groupParserList = groupListParser.getGroupList();
                        } else {
                            groupParserList.addAll(groupListParser.getGroupList());
                        }
                        groupAdapter.notifyDatas(groupParserList);
                        refreshListView.onRefreshComplete();
                        // Example with pageSize 5: a page of 3 items leaves only pull-down
                        // enabled, and a full page of 5 turns pull-up back on.
                        if (groupListParser.getGroupList().size() < pageSize) {
                            refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        if (groupListParser.getGroupList().size() == 0 && !isFirst) {
                            Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                        isFirst = false;
                        setLoadingLayout(COMPLETE);

                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setLoadingLayout(FAIL);
                        unsubscribe();
                    }
                });
    }

    /**
     * 获取滚动信息
     */
    private void getRollList() {
        // This asks for page 1 with size 2, one entry for each ticker row (userImg/message and
        // userImg2/message2).
        getSubscriptions().add(challengeAPI.getRedPackList(String.valueOf(1), String.valueOf(2), "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.applyErrProcess())
                .compose(rxCompenent.applySuccessProcess())
                .subscribe(new RxSubscriber<GroupRedPackListParser>() {
                    @Override
                    public void onNext(GroupRedPackListParser groupRedPackListParser) {
                        super.onNext(groupRedPackListParser);
                        List<RedPackParser> parsers = groupRedPackListParser.getCustList();
                        if (parsers.size() > 0) {
                            RedPackParser packParser = parsers.get(0);
                            String headUrl = packParser.getAvatar();
                            String custName = packParser.getCustName();
                            String money = packParser.getMoney();
                            if (!TextUtils.isEmpty(headUrl)) {
                                userImg.setImageURI(Uri.parse(headUrl + "!120"));
                            } else {
                                // With no avatar, only the background is set to the default image.
                                userImg.setBackgroundResource(R.mipmap.man_img);
                            }
                            message.setText(custName + "获得" + money + "元红包");

                            // The second row is updated only when a second entry exists; otherwise
                            // it keeps its earlier content.
                            if (parsers.size() > 1) {
                                RedPackParser packParser1 = parsers.get(1);
                                String headUrl1 = packParser1.getAvatar();
                                String custName1 = packParser1.getCustName();
                                String money1 = packParser1.getMoney();
                                if (!TextUtils.isEmpty(headUrl1)) {
                                    userImg2.setImageURI(Uri.parse(headUrl1 + "!120"));
                                } else {
                                    userImg2.setBackgroundResource(R.mipmap.man_img);
                                }

                                message2.setText(custName1 + "获得" + money1 + "元红包");
                            }
                            // The ticker animation is attached only when at least one entry
                            // arrived.
                            packShowL.setAnimation(animation);
                        }
                    }
                }));
    }

    /**
     * 获取跑步人数
     */
    private void getRunNumber() {
        getSubscriptions().add(personalAPI.getRunNumber("")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.applyErrProcess())
                .compose(rxCompenent.applySuccessProcess())
                .subscribe(new RxSubscriber<RunNumberParser>() {
                    @Override
                    public void onNext(RunNumberParser runNumberParser) {
                        super.onNext(runNumberParser);
                        myText.withNumber(runNumberParser.getRunningCnt()).start();
                    }
                }));
    }

    /**
     * LOADING and FAIL each show exactly one overlay; COMPLETE hides both.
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
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext keeps the last non-null context. initDatas, the adapter and the toast all use
        // it.
        if (null != context) {
            this.mContext = context;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the views bound in initView. The fields stay null until the next bind.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.runL:
                navigator.toGPSRunActivity();
                break;
            case R.id.dataL:
                navigator.toYMDSportActivity();
                break;
            case R.id.redRankTxt:
                ((MyCenterActivity) getActivity()).viewPager.setCurrentItem(2, false);
                break;
            case R.id.sport_add:
                navigator.toNearByFriendsActivity();
                break;
            case R.id.sport_chat:
                navigator.toImConversaionListActivity();
                break;
            case R.id.fail_layout:
                // This retries the current pageNo, which after load-more is not page 1.
                getGroupList(pageNo);
                break;
            default:
                break;
        }

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        refreshListView.getLoadingLayoutProxy().setPullLabel("正在刷新");// 刚下拉时，显示的提示
        refreshListView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");// 下来达到一定距离时，显示的提示

        // Resetting to page 1 makes the response replace the list instead of appending to it.
        pageNo = 1;
        getGroupList(pageNo);
        // After 3000 ms, the refresh indicator is closed if no response has closed it yet.
        refreshListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshListView.isRefreshing()) {
                    refreshListView.onRefreshComplete();
                }
            }
        }, 3000);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在加载");
        refreshListView.getLoadingLayoutProxy().setPullLabel("正在加载");// 刚上拉时，显示的提示
        refreshListView.getLoadingLayoutProxy().setReleaseLabel("释放开始加载");// 上拉达到一定距离时，显示的提示

        // pageNo is advanced before the request, so a retry from the fail overlay asks for this
        // same page.
        pageNo++;
        getGroupList(pageNo);
        refreshListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshListView.isRefreshing()) {
                    refreshListView.onRefreshComplete();
                }
            }
        }, 3000);
    }
}
