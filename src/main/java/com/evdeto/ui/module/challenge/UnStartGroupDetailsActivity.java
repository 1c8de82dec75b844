/*
 * Shows the details screen of a challenge group that has not started: a header with the group's
 * figures and countdown, above a paged list of the group's sign-ups. onCreate injects
 * dependencies, binds views, and builds the header and adapter. It then reads the GroupParser
 * extra and starts two background requests through challengeAPI, whose results arrive on the main
 * thread. The details response is kept in detailsParser; it fills the header, switches between the
 * join and chosen layouts, and is passed on by the click handlers. Sign-ups are fetched page by
 * page as the user pulls up, and pageNo tracks the last requested page.
 */
package com.evdeto.ui.module.challenge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.api.ChallengeAPI;
import com.evdeto.data.api.PayAPI;
import com.evdeto.data.api.model.SportParser.GroupParser;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.api.model.challengeParser.GroupDetailsParser;
import com.evdeto.data.api.model.challengeParser.GroupSignListParser;
import com.evdeto.data.rxjava.ErrCallback;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.module.challenge.adapter.UnStartAdapter;
import com.evdeto.util.DigistUtils;
import com.evdeto.util.TimeUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UnStartGroupDetailsActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
    @Bind(R.id.enter_group_icon)
    ImageView enterGroupIcon;
    @Bind(R.id.enter_group_txt)
    TextView enterGroupTxt;
    @Bind(R.id.enter_groupL)
    RelativeLayout enterGroupL;
    @Bind(R.id.hotRun)
    TextView hotRun;
    @Bind(R.id.pack_details)
    TextView packDetails;
    @Bind(R.id.start_choseL)
    LinearLayout startChoseL;
    @Bind(R.id.bottom_chose)
    RelativeLayout bottomChose;
    @Bind(R.id.question)
    TextView question;

    @Bind(R.id.back)
    ImageButton back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.head_title)
    RelativeLayout headTitle;
    @Bind(R.id.unStartRefreshListView)
    PullToRefreshListView unStartRefreshListView;

    /**
     * Holds the views inside the list header; it is created in init, before any response can try
     * to fill it.
     */
    private ViewHolder viewHolder;
    private UnStartAdapter adapter;


    private Intent intent;
    private String groupId;
    /**
     * Extra key under which the launching screen puts a serializable GroupParser. initDatas calls
     * getId on it directly, so this extra is required.
     */
    public static final String GROUP_PARSER = "GroupParser";
    private GroupParser groupParser;
    private String custId;
    /**
     * Latest group details from getGroupDetails; null until that response arrives, and this is
     * what the click handlers forward.
     */
    private GroupDetailsParser detailsParser;

    @Inject
    Navigator navigator;
    @Inject
    ChallengeAPI challengeAPI;
    @Inject
    PayAPI payAPI;
    @Inject
    RxErr rxErr;
    @Inject
    RxCompenent rxCompenent;
    /**
     * 1-based page of sign-ups last requested; a pull-up advances it and a failed load steps it
     * back.
     */
    private int pageNo = 1;
    /**
     * Rows per page; a page shorter than this is taken as the last one.
     */
    private int pageSize = 20;
    private String isSuccess ="1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any use of challengeAPI or rxCompenent, and ButterKnife.bind
        // needs the content view set first. init then creates viewHolder and adapter before
        // initDatas starts the requests that fill them.
        getActivityGraph().inject(this);
        setContentView(R.layout.activity_challenge_unstart_details);
        ButterKnife.bind(this);
        init();
        initDatas();
        setListener();
    }

    private void init() {
        getMainActionbar().setVisibility(View.GONE);
        viewHolder = new ViewHolder(this);
        // Added before setAdapter so the header scrolls above the sign-up rows as the list's first
        // item.
        unStartRefreshListView.getRefreshableView().addHeaderView(viewHolder.headView);
        adapter = new UnStartAdapter(this);
        unStartRefreshListView.setAdapter(adapter);
        // Only the pull-from-end gesture is active, so paging is driven by onPullUpToRefresh; a
        // pull-down does not fire a refresh in this mode.
        unStartRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    }

    private void initDatas() {
        intent = getIntent();
        groupParser = (GroupParser) intent.getSerializableExtra(GROUP_PARSER);
        groupId = groupParser.getId();
        custId ="1";
        // Details and page 1 of the sign-ups are requested in parallel, and either response may
        // arrive first.
        getGroupDetails(groupId, custId);
        getSignList(groupId);


    }

    private void setListener() {
        enterGroupL.setOnClickListener(this);
        hotRun.setOnClickListener(this);
        back.setOnClickListener(this);
        question.setOnClickListener(this);
        packDetails.setOnClickListener(this);
        // The activity itself receives the pull callbacks through OnRefreshListener2.
        unStartRefreshListView.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.enter_groupL:
                // Both destinations get detailsParser through navigator.putExtra before the
                // navigation call; a tap before the details have loaded passes null.
                navigator.putExtra("GroupDetailsParser", detailsParser);
                navigator.toGroupOrderActivity();
                break;
            case R.id.pack_details:
                navigator.putExtra(RedPackDetailsActivity.GROUP_PARSER, detailsParser);
                navigator.toRedPackDetailsActivity();
                break;

        }

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        unStartRefreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        unStartRefreshListView.getLoadingLayoutProxy().setPullLabel("正在加载");
        unStartRefreshListView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
        // Example: after page 1 loads, the first pull requests page 2. If that load fails, the
        // error callback resets pageNo to 1, so the next pull asks for page 2 again.
        pageNo++;
        getSignList(groupId);
    }


    /**
     * Inflates the list header layout once and keeps its child views, so setHeadDatas can fill
     * them without repeated lookups.
     */
    private class ViewHolder {

        View headView;

        SimpleDraweeView challengeBg;

        TextView groupNum;
        TextView groupName;
        TextView days;
        TextView message;
        TextView pack;
        TextView miles;
        RelativeLayout timeShowL;
        TextView clockTxt;
        TextView groupFriendsRank;
        TextView goal;
        TextView cal;
        TextView crowd;
        TextView sportPeriod;
        TextView groupUnreceived;

        public ViewHolder(Context mContext) {
            // Inflated with no parent, because the ListView attaches it as a header view in init.
            headView = LayoutInflater.from(mContext).inflate(R.layout.challenge_unstart__head, null);
            groupNum = (TextView) headView.findViewById(R.id.group_num);//参与人数
            groupName = (TextView) headView.findViewById(R.id.title);  //组名
            days = (TextView) headView.findViewById(R.id.days);    //天数
            miles = (TextView) headView.findViewById(R.id.miles);   //里程
            pack = (TextView) headView.findViewById(R.id.yuan);
            goal = (TextView) headView.findViewById(R.id.target);
            cal = (TextView) headView.findViewById(R.id.fire);
            crowd = (TextView) headView.findViewById(R.id.suit_people);
            sportPeriod = (TextView) headView.findViewById(R.id.sport_period);
            message = (TextView) headView.findViewById(R.id.message);
            timeShowL = (RelativeLayout) headView.findViewById(R.id.time_showL);
            clockTxt = (TextView) headView.findViewById(R.id.clock_txt); //距离开始剩下时间
            groupFriendsRank = (TextView) headView.findViewById(R.id.group_friend_rank);
            groupUnreceived = (TextView) headView.findViewById(R.id.group_unreceived);
            challengeBg = (SimpleDraweeView) headView.findViewById(R.id.challenge_details_bg);
        }
    }

    /***
     * 获取挑战组的详情
     * @param groupId
     * @param custId
     */

    private void getGroupDetails(String groupId, String custId) {
        // subscribeOn runs the call on the IO scheduler, and observeOn moves results to the main
        // thread so onNext may touch views. rxCompenent's error and success transformers are
        // applied before subscribing, and the subscription is registered in getSubscriptions().
        getSubscriptions().add(challengeAPI.getDetails(groupId, custId, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<GroupDetailsParser>applyErrProcess())
                .compose(rxCompenent.<GroupDetailsParser>applySuccessProcess())
                .subscribe(new RxSubscriber<GroupDetailsParser>() {
                    @Override
                    public void onNext(GroupDetailsParser groupDetailsParser) {
                        super.onNext(groupDetailsParser);
                        // Stored before rendering, so the click handlers forward the same object
                        // the header shows.
                        detailsParser = groupDetailsParser;
                        setViewDatas(groupDetailsParser);
                    }
                })
        );
    }
    private void getSignList(String groupId) {
        // pageNo and pageSize are read when the request is built, so callers must update pageNo
        // before calling.
        getSubscriptions().add(challengeAPI.getSignList(String.valueOf(pageNo),String.valueOf(pageSize),groupId,"")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<GroupSignListParser>applyErrProcess(getString(R.string.default_err_info), new ErrCallback() {
                    @Override
                    public void call(SuperParser superParser) {
                        // On failure the refresh spinner is stopped and the advance made in
                        // onPullUpToRefresh is undone. Page 1 is never decremented, which keeps
                        // pageNo at least 1.
                        unStartRefreshListView.onRefreshComplete();
                        if (pageNo > 1) {
                            pageNo--;
                        }
                    }
                }))
                .compose(rxCompenent.<GroupSignListParser>applySuccessProcess())
                .subscribe(new RxSubscriber<GroupSignListParser>() {
                    @Override
                    public void onNext(GroupSignListParser groupSignListParser) {
                        super.onNext(groupSignListParser);
                        setAdapterDatas(groupSignListParser);
                    }
                })
        );
    }

    private void setAdapterDatas(GroupSignListParser groupSignListParser) {
        // Ends the refresh animation and hands the entries to the adapter. Paging is turned off
        // when fewer than pageSize entries came back: 20 entries keep pull-up enabled, 7 disable
        // it.
        unStartRefreshListView.onRefreshComplete();
        adapter.notifyDatas(groupSignListParser.getEntryList());
        if (groupSignListParser.getEntryList().size()<pageSize){
            unStartRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    private void setViewDatas(GroupDetailsParser detailsParser) {
        String status = detailsParser.getStatus();
        String isEntry = detailsParser.getIsEntry();
        /// 是否参与（0:未参与 1:已参与）
        if (TextUtils.equals(status, "1")) {
            if (TextUtils.equals(isEntry, "0")) {
            enterGroupL.setVisibility(View.VISIBLE);
                startChoseL.setVisibility(View.GONE);
            } else if (TextUtils.equals(isEntry, "1")) {
                enterGroupL.setVisibility(View.GONE);
                startChoseL.setVisibility(View.VISIBLE);
            }
        }

        // The header is filled whatever the status is.
        setHeadDatas(viewHolder, detailsParser);
    }

    private void setHeadDatas(ViewHolder viewHolder, GroupDetailsParser detailsParser) {
        String bgImage = detailsParser.getBgImage();
        String groupName = detailsParser.getGroupName();
        String days = detailsParser.getDays();
        String money = detailsParser.getMoney();
        float distance = detailsParser.getDistance();
        long entryCount = detailsParser.getEntryCount();
        long number = detailsParser.getNumber();
        detailsParser.getGmtStart();
        detailsParser.getGmtEnd();
        String reminderTimes = detailsParser.getRemainderTimes();
        String goal = detailsParser.getGoal();
        String caloria = detailsParser.getCaloria();
        String crowd = detailsParser.getCrowd();
        String notice = detailsParser.getNotice();
        // day comes from TimeUtils.getDay on the remainder string. A zero day count shows only the
        // time part; otherwise the text is the day count, the day suffix, then the time part.
        long day = TimeUtils.getDay(reminderTimes);
        String HMS = TimeUtils.getHMS(reminderTimes);
        if (day == 0) {
            //开始前倒计时算法
            viewHolder.clockTxt.setText(HMS);
        } else {
            viewHolder.clockTxt.setText(day + "天 " + HMS);
        }
        // 动态设置挑战背景
        viewHolder.challengeBg.setImageURI(Uri.parse(bgImage));
        // Shows joined over capacity, e.g. entryCount 12 and number 50 give "12/50人".
        viewHolder.groupNum.setText(entryCount + "/" + number + "人");
        viewHolder.groupName.setText(groupName);
        viewHolder.days.setText(days);
        viewHolder.message.setText("跑步" + days + "天体能增强训练");
        viewHolder.pack.setText(money);
        // distance is divided by 1000 in float arithmetic and turned into a string before
        // formatting, e.g. 5000 becomes "5.0".
        viewHolder.miles.setText(DigistUtils.save0Decimal(distance / 1000 + ""));
        viewHolder.goal.setText(goal);
        viewHolder.cal.setText(caloria);
        viewHolder.crowd.setText(crowd);
        viewHolder.sportPeriod.setText(notice);

    }

}
