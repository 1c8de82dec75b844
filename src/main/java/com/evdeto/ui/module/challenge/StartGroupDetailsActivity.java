/*
 * Shows one running group's challenge: a header with background image, counts, countdown and
 * rules, above a paged ranking list. onCreate injects dependencies, sets the layout and binds
 * views. init then builds the header and adapter, initDatas reads the GroupParser extra and fires
 * two requests (group details and the first ranking page), and setListener attaches click and pull
 * handlers. The details reply fills the header and decides whether the bottom bar offers sign-up
 * or the red packet page. Ranking replies replace or append adapter rows, and the fields pageNo
 * and isSuccess identify the current request so late replies are dropped.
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
import com.evdeto.data.api.model.SportParser.GroupParser;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.api.model.challengeParser.GroupDetailsParser;
import com.evdeto.data.api.model.challengeParser.GroupRankListParser;
import com.evdeto.data.rxjava.ErrCallback;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.module.challenge.adapter.StartAdapter;
import com.evdeto.util.DigistUtils;
import com.evdeto.util.TimeUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StartGroupDetailsActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView>{
    /**
     * These labels are written into enterGroupTxt by setViewDatas and compared back in onClick, so
     * the displayed text is what selects the click action.
     */
    public static final String PACK_DETAILS = "红包详情";
    public static final String SIGN_GROUP = "报名跑团";

    /**
     * Rows requested per page; a reply with fewer rows than this disables further pull-up loading
     * in setAdapterDatas.
     */
    private int pageSize = 20;
    /**
     * 1-based page currently shown: reset to 1 on a filter switch, raised on pull-up, and lowered
     * again when a later page fails.
     */
    private int pageNo = 1;
    /**
     * Sent as-is with each ranking request; a reply is applied only while this still equals the
     * value it was requested with.
     */
    private String isSuccess = "1";//默认为完成的，0为未完成的
    private StartAdapter adapter;

    private String groupId;
    /**
     * Set to "1" in initDatas and sent with the details request.
     */
    private String custId;
    /**
     * Holds the list header views; it must exist before setListener and before any reply reaches
     * setViewDatas.
     */
    private ViewHolder viewHolder;

    @Inject Navigator navigator;
    @Inject ChallengeAPI challengeAPI;
    @Inject RxCompenent rxCompenent;
    @Inject RxErr rxErr;


    @Bind(R.id.startRefreshListView) PullToRefreshListView startRefreshListView;
    @Bind(R.id.enter_group_icon) ImageView enterGroupIcon;
    @Bind(R.id.enter_group_txt) TextView enterGroupTxt;
    @Bind(R.id.enter_groupL) RelativeLayout enterGroupL;
    @Bind(R.id.hotRun) TextView hotRun;
    @Bind(R.id.pack_details) TextView packDetails;
    @Bind(R.id.start_choseL) LinearLayout startChoseL;
    @Bind(R.id.bottom_chose) RelativeLayout bottomChose;
    @Bind(R.id.question) TextView question;
    @Bind(R.id.back) ImageButton back;
    @Bind(R.id.title) TextView title;
    @Bind(R.id.head_title) RelativeLayout headTitle;

    private Intent intent;

    private GroupParser groupParser;
    /**
     * Latest details reply, handed to the next screens from onClick; it stays null until the
     * details request succeeds.
     */
    private GroupDetailsParser detailsParser;

    /**
     * Equal to the literal key initDatas reads the group from.
     */
    public static final String GROUP_PARSER = "GroupParser";


    /**
     * Order matters: injection supplies challengeAPI and navigator, ButterKnife.bind needs the
     * content view set first, and init must precede initDatas and setListener because both rely on
     * viewHolder and the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActivityGraph().inject(this);
        setContentView(R.layout.activity_challenge_start_details);
        ButterKnife.bind(this);

        init();
        initDatas();
        setListener();
    }

    private void init() {
        // The base class's action bar is hidden; this layout has its own back button and title
        // views.
        getMainActionbar().setVisibility(View.GONE);

        viewHolder = new ViewHolder(this);
        // The header is added before setAdapter, which older ListView versions require.
        startRefreshListView.getRefreshableView().addHeaderView(viewHolder.headView);

        adapter = new StartAdapter(this);
        startRefreshListView.setAdapter(adapter);
        // Only pull-up is enabled; it loads the next page, and pull-down has no action.
        startRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    }

    private void initDatas() {

        intent = this.getIntent();
        // The launching Intent must carry a GroupParser under this key, since getId is called on
        // it right away.
        groupParser = (GroupParser) intent.getSerializableExtra("GroupParser");
        groupId = groupParser.getId();
        custId = "1";
        // The details and first ranking requests run concurrently; their replies may arrive in
        // either order.
        getGroupDetails(groupId,custId);

        getRankList(pageNo,groupId,isSuccess);

    }



    private void setListener() {
        enterGroupL.setOnClickListener(this);
        hotRun.setOnClickListener(this);
        packDetails.setOnClickListener(this);
        back.setOnClickListener(this);
        question.setOnClickListener(this);
        startRefreshListView.setOnRefreshListener(this);

        // The filter tabs sit in the inflated header, so they are reached through viewHolder
        // rather than ButterKnife fields.
        viewHolder.groupFriendsRank.setOnClickListener(this);
        viewHolder.groupUnreceived.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        case R.id.back:
            finish();
            break;
        case R.id.enter_groupL://报名活动或者查看红包详情
            // SIGN_GROUP opens the order screen and PACK_DETAILS the red packet screen; any other
            // text, such as before details arrive, does nothing.
            String tag = enterGroupTxt.getText().toString().trim();
            if (TextUtils.equals(tag, SIGN_GROUP)) {//报名跑团,跳转至下一页去报名
                navigator.putExtra("GroupDetailsParser",detailsParser);
                navigator.toGroupOrderActivity();
            } else if (TextUtils.equals(tag,PACK_DETAILS)) {//查看红包
                navigator.putExtra(RedPackDetailsActivity.GROUP_PARSER, detailsParser);
                navigator.toRedPackDetailsActivity();
            }
            break;
        case R.id.pack_details://查看红包详情
            navigator.putExtra(RedPackDetailsActivity.GROUP_PARSER, detailsParser);
            navigator.toRedPackDetailsActivity();
            break;

            case R.id.group_friend_rank:
                // The fields are updated before the request so the reply check in getRankList
                // matches it; a page still pending for the old filter then fails that check and is
                // discarded.
                pageNo = 1;
                isSuccess = "1";
                getRankList(pageNo,groupId,isSuccess);
                break;

            case R.id.group_unreceived:
                pageNo = 1;
                // Same reset as above with the "0" filter.
                isSuccess = "0";
                getRankList(pageNo,groupId,isSuccess);
                break;


        }


    }

    /**
     * Runs the request on the io scheduler and delivers it on the main thread, with error and
     * success handling from RxCompenent; the subscription joins the activity's subscription list.
     * detailsParser is stored before the views are filled so onClick can pass it on.
     */
    private void getGroupDetails(String id,String custId) {

        getSubscriptions().add(challengeAPI.getDetails(id,custId,"")
                        .subscribeOn(Schedulers.io())
                        .share()
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(rxCompenent.<GroupDetailsParser>applyErrProcess())
                        .compose(rxCompenent.<GroupDetailsParser>applySuccessProcess())
                        .subscribe(new RxSubscriber<GroupDetailsParser>() {
                            @Override
                            public void onNext(GroupDetailsParser groupDetailsParser) {
                                super.onNext(groupDetailsParser);
                                detailsParser = groupDetailsParser;
                                setViewDatas(groupDetailsParser);
                            }
                        })
        );
    }


    /**
     * The final pageNo and isSuccess parameters shadow the fields and are captured by both
     * callbacks; comparing them with the fields tells whether this reply is still current.
     * Example: after pulling up to page 3, tapping the unreceived tab sets the fields to 1 and
     * "0", so a late page-3 reply for "1" is ignored.
     */
    private void getRankList(final int pageNo, String groupId, final String isSuccess) {

        getSubscriptions().add(challengeAPI.getRankList(String.valueOf(pageNo),String.valueOf(pageSize),groupId,isSuccess,"")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<GroupRankListParser>applyErrProcess(getString(R.string.default_err_info), new ErrCallback() {
                    @Override
                    public void call(SuperParser superParser) {
                        // Only for the current request: the refresh spinner stops and the page is
                        // rolled back so the next pull retries it. For example, page 3 failing
                        // sets pageNo to 2, and the next pull-up asks for 3 again; page 1 is never
                        // lowered, so pageNo stays at least 1.
                        if (pageNo == StartGroupDetailsActivity.this.pageNo
                                && TextUtils.equals(isSuccess, StartGroupDetailsActivity.this.isSuccess)) {
                            startRefreshListView.onRefreshComplete();
                            if (pageNo > 1) {
                                StartGroupDetailsActivity.this.pageNo--;
                            }
                        }
                    }
                }))
                .compose(rxCompenent.<GroupRankListParser>applySuccessProcess())
                .subscribe(new RxSubscriber<GroupRankListParser>() {
                    @Override
                    public void onNext(GroupRankListParser rankListParser) {
                        super.onNext(rankListParser);

                        // A stale reply leaves the spinner, adapter and mode untouched.
                        if (pageNo != StartGroupDetailsActivity.this.pageNo
                                || !TextUtils.equals(isSuccess, StartGroupDetailsActivity.this.isSuccess)) {
                            return;
                        }
                        setAdapterDatas(rankListParser);

                    }
                })
        );
    }

    /**
     * Uses the field pageNo, which the caller's check has made equal to the request's page: page 1
     * replaces the rows and later pages append.
     */
    private void setAdapterDatas(GroupRankListParser rankListParser) {
        startRefreshListView.onRefreshComplete();

        if (pageNo == 1) {
            adapter.notifyDatas(rankListParser.getRankList());
        } else if (pageNo > 1){
            adapter.notifyAddDatas(rankListParser.getRankList());
        }

        // With 20 rows per page, a reply of 13 disables pull-up; exactly 20 keeps it on, so one
        // more request may return no rows.
        if (rankListParser.getRankList().size() < pageSize) {
            startRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        } else {
            // Re-enabling also matters after a filter switch, when a short page under the other
            // filter had disabled loading.
            startRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        }
    }

    /**
     * With the modes set here, pull-down is never enabled, so this is not reached.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        startRefreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        startRefreshListView.getLoadingLayoutProxy().setPullLabel("正在加载");
        startRefreshListView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
        // Raised before the request; the error callback lowers it again if this page fails.
        pageNo++;
        getRankList(pageNo,groupId,isSuccess);
    }


    /**
     * Per the existing status comment, only "2" and "3" change the bottom bar; any other status
     * leaves it as it was. When not started, isEntry "0" shows the sign-up bar and "1" shows
     * startChoseL instead; another isEntry value changes only the text.
     */
    private void setViewDatas(GroupDetailsParser detailsParser) {

        String status = detailsParser.getStatus();//活动状态：2是未开始，3是已开始
        String isEntry = detailsParser.getIsEntry();

        if (TextUtils.equals(status,"2")) {//未开始
            enterGroupTxt.setText(SIGN_GROUP);

            if (TextUtils.equals(isEntry,"0")) {//未报名
                enterGroupL.setVisibility(View.VISIBLE);
                startChoseL.setVisibility(View.GONE);
            } else if (TextUtils.equals(isEntry,"1")) {//已报名
                enterGroupL.setVisibility(View.GONE);
                startChoseL.setVisibility(View.VISIBLE);
            }

        } else if (TextUtils.equals(status,"3")) {//已开始
            enterGroupTxt.setText(PACK_DETAILS);
            startChoseL.setVisibility(View.GONE);
            enterGroupL.setVisibility(View.VISIBLE);
        }


        String days = detailsParser.getDays();
        // Not started shows the countdown and a message built from days; started shows the red
        // packet hint instead.
        if (TextUtils.equals(status,"2")) {//未开始
            viewHolder.timeShowL.setVisibility(View.VISIBLE);//跑团界面是否显示倒计时（即离开始还剩多少天）
            viewHolder.seePackTxt.setVisibility(View.GONE);//看红包的红包提示
            viewHolder.message.setText("跑步"+days+"天体能增强训练");
        } else if (TextUtils.equals(status,"3")) {//已开始
            viewHolder.timeShowL.setVisibility(View.GONE);
            viewHolder.seePackTxt.setVisibility(View.VISIBLE);//看红包的红包提示
            viewHolder.message.setText("跑团挑战结束");
        }

        // The header is filled whatever the status is.
        setHeadDatas(viewHolder,detailsParser);
    }


    private void setHeadDatas(ViewHolder viewHolder, GroupDetailsParser detailsParser) {
        String bgImage = detailsParser.getBgImage();//背景图片的URL
        String groupName = detailsParser.getGroupName();
        String days = detailsParser.getDays();
        String money = detailsParser.getMoney();
        float distance = detailsParser.getDistance();
        long entryCount = detailsParser.getEntryCount();
        long number = detailsParser.getNumber();
        detailsParser.getGmtStart();
        detailsParser.getGmtEnd();
        String remainderTimes = detailsParser.getRemainderTimes();
        String goal = detailsParser.getGoal();
        String caloria = detailsParser.getCaloria();
        String crowd = detailsParser.getCrowd();
        String notice = detailsParser.getNotice();

        // remainderTimes is split into whole days and the rest; with 0 days only the rest is
        // shown, otherwise e.g. 2 days gives "2天 " followed by the rest.
        long day = TimeUtils.getDay(remainderTimes);//剩余时间中的天数
        String hms = TimeUtils.getHMS(remainderTimes);//剩余时间中的时分秒

        if (day == 0) {
            viewHolder.clockTxt.setText(hms);
        } else {
            viewHolder.clockTxt.setText(day + "天 " + hms);
        }

        viewHolder.challengeBg.setImageURI(Uri.parse(bgImage));
        // For example, entryCount 12 and number 50 show "12/50人".
        viewHolder.groupNum.setText(entryCount+"/"+number+"人");
        viewHolder.groupName.setText(groupName);
        viewHolder.days.setText(days);
        viewHolder.pack.setText(money);
        // distance is divided by 1000 before formatting; for example 5000 gives the string "5.0"
        // passed to save0Decimal.
        viewHolder.miles.setText(DigistUtils.save0Decimal(distance/1000 + ""));
        viewHolder.goal.setText(goal);
        viewHolder.cal.setText(caloria);
        viewHolder.crowd.setText(crowd);
        viewHolder.sportPeriod.setText(notice);

    }



    /**
     * Looks up the header views once from the inflated challenge_start_head layout so later
     * updates need no more findViewById calls.
     */
    private class ViewHolder {
        View headView;
        TextView groupNum;
        TextView groupName;
        TextView seePackTxt;
        TextView days;
        TextView miles;
        TextView pack;
        TextView goal;
        TextView cal;
        TextView crowd;
        TextView sportPeriod;
        TextView message;
        RelativeLayout timeShowL;
        TextView clockTxt;
        TextView groupFriendsRank;
        TextView groupUnreceived;

        SimpleDraweeView challengeBg;

        public ViewHolder(Context mContext) {

            // Inflated with no parent because the ListView attaches it as a header in init.
            headView = LayoutInflater.from(mContext).inflate(R.layout.challenge_start_head,null);
            groupNum = (TextView) headView.findViewById(R.id.group_num);
            // The lookup runs on headView, so this finds the header's title view, not the
            // activity's own R.id.title.
            groupName = (TextView) headView.findViewById(R.id.title);
            seePackTxt = (TextView) headView.findViewById(R.id.see_pack_txt);
            days = (TextView) headView.findViewById(R.id.days);
            miles = (TextView) headView.findViewById(R.id.miles);
            pack = (TextView) headView.findViewById(R.id.yuan);
            goal = (TextView) headView.findViewById(R.id.target);
            cal = (TextView) headView.findViewById(R.id.fire);
            crowd = (TextView) headView.findViewById(R.id.suit_people);
            sportPeriod = (TextView) headView.findViewById(R.id.sport_period);
            message = (TextView) headView.findViewById(R.id.message);
            timeShowL = (RelativeLayout) headView.findViewById(R.id.time_showL);
            clockTxt = (TextView) headView.findViewById(R.id.clock_txt);
            groupFriendsRank = (TextView) headView.findViewById(R.id.group_friend_rank);
            groupUnreceived = (TextView) headView.findViewById(R.id.group_unreceived);
            challengeBg = (SimpleDraweeView) headView.findViewById(R.id.challenge_details_bg);
        }
    }



}
