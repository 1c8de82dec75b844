/*
 * Shows a group's header details above two paged rank lists that share one pull-to-refresh list
 * and one adapter. onCreateView injects and binds, builds the header and adapter, fills the header
 * from detailsParser, asks for page 1 of both lists and then adds listeners. Each list has its own
 * page counter, and nowSuccess holds the filter of the tab on screen. Tab clicks push the matching
 * list into the adapter, and a pull-up fetches the next page of that tab's list. Replies arrive on
 * the main thread in setAdapterDatas, which replaces or appends rows and sets the unreached badge
 * once.
 */
package com.evdeto.ui.module.challenge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.api.ChallengeAPI;
import com.evdeto.data.api.model.SportParser.GroupParser;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.api.model.challengeParser.GroupDetailsParser;
import com.evdeto.data.api.model.challengeParser.GroupRankListParser;
import com.evdeto.data.api.model.challengeParser.RankParser;
import com.evdeto.data.cache.UserCache;
import com.evdeto.data.rxjava.ErrCallback;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.ui.components.BaseFragment;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.module.challenge.adapter.StartAdapter;
import com.evdeto.ui.widget.DraggableFlagView;
import com.evdeto.util.DigistUtils;
import com.evdeto.util.TimeUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StartGroupDetailsFragment extends BaseFragment implements View.OnClickListener ,
        PullToRefreshBase.OnRefreshListener2<ListView>, GroupDetailsActivity.GroupDetailsInterface {
    @Inject
    Navigator navigator;

    @Inject
    ChallengeAPI challengeAPI;
    @Inject
    RxErr rxErr;
    @Inject
    RxCompenent rxCompenent;
    @Bind(R.id.startRefreshListView)
    PullToRefreshListView startRefreshListView;
    private Intent intent;
    private ViewHolder viewHolder;
    private StartAdapter adapter;
    private String groupId;
    private String custId;
    /**
     * Rows requested per page, sent as a string with each rank-list call and compared against each
     * reply's row count.
     */
    private int pageSize = 20;
    /**
     * One page counter per list, each starting at 1. A pull-up raises the shown list's counter
     * before its request, and a failed later page lowers it again.
     */
    private int pageNoReach = 1;
    private int pageNoUnReach = 1;
    /**
     * Filter value sent for the unreached list, also compared against nowSuccess to tell which tab
     * is on screen.
     */
    private String isNoSuccess = "0";
    /**
     * isSuccess and all hold the same value, so a reach request sent with all is handled by the
     * isSuccess branch of setAdapterDatas. Because nowSuccess starts at this value too, the reach
     * tab is the one shown first.
     */
    private String isSuccess = "";
    private String all = "";
    private String nowSuccess = "";
    /**
     * Rows are kept for each list so that a tab click can swap the adapter's data without a new
     * request.
     */
    private List<RankParser> reachList;
    private List<RankParser> unReachList;
    /**
     * isFirst allows only one badge update, from the first unreached reply. The next two flags
     * keep each list's first empty reply from showing the no-data toast.
     */
    private boolean isFirst = true;
    private boolean isSuccessFirst =true;
    private boolean isNoSuccessFirst =true;
    private boolean isReachFresh = true;
    private boolean isUnReachFresh = true;
    /**
     * Set only through setViewDatas. It is read by setHeadDatas and by the red-pack click.
     */
    private GroupDetailsParser detailsParser;
    private GroupParser groupParser;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Injection comes before anything that uses challengeAPI, navigator or rxCompenent.
        getFragmentGraph().inject(this);
        // Fresco must be initialized before any layout holding a SimpleDraweeView is inflated,
        // including the header that init inflates.
        Fresco.initialize(getContext());
        View startView = inflater.inflate(R.layout.fragment_details, null);
        // Binding must come before init, which uses startRefreshListView.
        ButterKnife.bind(this, startView);
        init();
        // initDatas runs after init because it writes into the header views, and its replies fill
        // the lists and the adapter that init creates.
        initDatas();
        setListener();
        return startView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears startRefreshListView, which is why the delayed task in onPullUpToRefresh
        // checks it for null.
        ButterKnife.unbind(this);
    }

    private void init() {
        reachList = new ArrayList<>();
        unReachList = new ArrayList<>();
        viewHolder = new ViewHolder(getContext());
        // The header is added before the adapter is set, so it sits above whichever list's rows
        // are shown.
        startRefreshListView.getRefreshableView().addHeaderView(viewHolder.headView);
        // A transparent cache hint and selector keep rows from showing a color while scrolling or
        // when touched.
        startRefreshListView.getRefreshableView().setCacheColorHint(Color.parseColor("#00000000"));
        startRefreshListView.getRefreshableView().setSelector(new ColorDrawable(Color.parseColor("#00000000")));
        adapter = new StartAdapter(getContext());
        startRefreshListView.setAdapter(adapter);
        // Only pulling up from the end is enabled, which is why onPullDownToRefresh does nothing.
        startRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // Disabled so that the badge does not react to touches.
        viewHolder.badgeView.setEnabled(false);
    }

    private void initDatas() {
        // groupId is read from a static field of GroupDetailsActivity, so that activity must set
        // it before this view is created.
        groupId = GroupDetailsActivity.groupId;
        custId = UserCache.getId();
        // detailsParser must already be set through getDetails, because setHeadDatas reads it
        // without a null check.
        setHeadDatas(viewHolder,detailsParser);
        // Both lists start at page 1. The two requests run side by side, and their replies may
        // arrive in either order.
        getRankList(pageNoReach, groupId,all);
        getRankList(pageNoUnReach, groupId,isNoSuccess);
    }

    private void setListener() {
        startRefreshListView.setOnRefreshListener(this);

        // Only the two tabs are wired here: the reach tab's text, and both the text and the layout
        // of the unreached tab.
        viewHolder.groupFriendsRank.setOnClickListener(this);
        viewHolder.groupUnreceived.setOnClickListener(this);
        viewHolder.groupUnreceivedL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.enter_groupL:
            case R.id.pack_details:
                // Passes the current group details to the red-pack screen through the navigator's
                // extras before navigating.
                navigator.putExtra(RedPackDetailsActivity.GROUP_PARSER, detailsParser);
                navigator.toRedPackDetailsActivity();
                break;
            case R.id.group_friend_rank:
                viewHolder.groupFriendsRank.setTextColor(getResources().getColor(R.color.text_color_green));
                viewHolder.groupUnreceived.setTextColor(getResources().getColor(R.color.text_color_white));
                // Switching nowSuccess also decides which counter the next pull-up advances and
                // whether later replies refresh the adapter.
                nowSuccess = isSuccess;
                adapter.notifyDatas(reachList);
                break;
            case R.id.group_unreceived_ly:
            case R.id.group_unreceived:
                viewHolder.groupFriendsRank.setTextColor(getResources().getColor(R.color.text_color_white));
                viewHolder.groupUnreceived.setTextColor(getResources().getColor(R.color.text_color_green));
                // This is the same value as isNoSuccess, so the unreached tab now counts as shown.
                nowSuccess = "0";
                adapter.notifyDatas(unReachList);
                break;
            default:
                break;
        }
    }

    private void getGroupDetails(String groupId, String custId) {
        getSubscriptions().add(challengeAPI.getDetails(groupId, custId, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.applyErrProcess())
                .compose(rxCompenent.applySuccessProcess())
                .subscribe(new RxSubscriber<GroupDetailsParser>() {
                    @Override
                    public void onNext(GroupDetailsParser groupDetailsParser) {
                        super.onNext(groupDetailsParser);
                        setViewDatas(groupDetailsParser);
                    }
                }));
    }

    /**
     * Requests one page of one list. success selects the list and is carried to setAdapterDatas
     * and to the error callback, so each reply or failure updates the list it was asked for.
     */
    private void getRankList(final int pageNo, String groupId, final String success) {
        getSubscriptions().add(challengeAPI.getRankList(String.valueOf(pageNo), String.valueOf(pageSize),
                groupId, success, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.applyErrProcess(getString(R.string.default_err_info), new ErrCallback() {
                    @Override
                    public void call(SuperParser superParser) {
                        // A failed later page gives its number back for the next pull-up.
                        if(TextUtils.equals(success,isNoSuccess)){
                            // The equality check leaves the counter alone if a newer page was
                            // requested in the meantime. For example, a pull-up takes
                            // pageNoUnReach from 2 to 3, page 3 fails, the counter drops back to
                            // 2, and the next pull-up asks for page 3 again.
                            if(pageNo > 1 && pageNo == pageNoUnReach) pageNoUnReach--;
                        }else if(pageNo > 1 && pageNo == pageNoReach) pageNoReach--;
                    }
                }))
                .compose(rxCompenent.applySuccessProcess())
                .subscribe(new RxSubscriber<GroupRankListParser>() {
                    @Override
                    public void onNext(GroupRankListParser rankListParser) {
                        super.onNext(rankListParser);
                        // This runs on the main thread because of observeOn, so it can update
                        // views directly.
                        setAdapterDatas(rankListParser,success);
                    }
                }));
    }

    private void setAdapterDatas(GroupRankListParser rankListParser, String success) {
        // An empty page shows a no-data toast, except for the first empty reply of each list, such
        // as an empty page 1 when the view opens.
        if(rankListParser.getRankList().size() ==0 && TextUtils.equals(success,isNoSuccess)) {
            if(!isNoSuccessFirst) {
                Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
            }
            isNoSuccessFirst = false;
        }else if(rankListParser.getRankList().size() ==0 && TextUtils.equals(success,isSuccess)){
            if(!isSuccessFirst) {
                Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
            }
            isSuccessFirst = false;
        }
        // Every reply ends the pull-up indicator, whether or not it carried rows.
        startRefreshListView.onRefreshComplete();
        int count = rankListParser.getRankList().size();
        if(TextUtils.equals(success,isNoSuccess)){
            // Page 1 replaces the list and later pages append. The unreached list is pushed to
            // the adapter here only while its tab is shown; otherwise when its tab is clicked.
            if(pageNoUnReach == 1) unReachList = rankListParser.getRankList();
            else if(pageNoUnReach > 1) unReachList.addAll(rankListParser.getRankList());
            if(TextUtils.equals(nowSuccess,isNoSuccess)) adapter.notifyDatas(unReachList);
            isUnReachFresh = (count < pageSize) ? false :true;
        }else if(TextUtils.equals(success,isSuccess)){
            // A first reach page refreshes the adapter right away, since the reach list is the
            // one shown when the view opens. Later pages refresh it while the reach tab is shown.
            if(pageNoReach == 1) {
                reachList = rankListParser.getRankList();
                adapter.notifyDatas(reachList);
            }else  {
                reachList.addAll(rankListParser.getRankList());
                if(!TextUtils.equals(nowSuccess,isNoSuccess)) adapter.notifyDatas(reachList);
            }
            isReachFresh = count < pageSize ? false :true;
        }
        // The badge is set only from the first unreached reply, using its total count rather than
        // the page size. For example, 0 hides the badge, 42 shows 42, and 150 shows an ellipsis.
        if(isFirst && TextUtils.equals(isNoSuccess,success)) {
            isFirst = false;
            int totalCount = rankListParser.getTotalCount();
            if(totalCount <1){
                viewHolder.badgeView.setVisibility(View.GONE);
            } else {
                viewHolder.badgeView.setVisibility(View.VISIBLE);
                if (totalCount < 100) {
                    viewHolder.badgeView.setText(totalCount + "");
                } else {
                    viewHolder.badgeView.setText("...");
                }
            }
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        //加载数据
        startRefreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        startRefreshListView.getLoadingLayoutProxy().setPullLabel("正在加载");
        startRefreshListView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
        // The tab on screen decides which counter is advanced. In the else branch nowSuccess can
        // only equal isSuccess, so the reach list is requested.
        if(TextUtils.equals(nowSuccess,isNoSuccess)){
            pageNoUnReach++;
            getRankList(pageNoUnReach,groupId,nowSuccess);
        }else{
            pageNoReach++;
            getRankList(pageNoReach, groupId, nowSuccess);
        }
        // After 2000 ms the indicator is closed if no reply has closed it already. The null check
        // covers a view that was unbound in the meantime.
        startRefreshListView.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (startRefreshListView != null
                        && startRefreshListView.isRefreshing()) {
                    startRefreshListView.onRefreshComplete();
                }
            }
        }, 2000);
    }

    /**
     * This only stores the parser. The header is filled from it just once, in initDatas.
     */
    private void setViewDatas(GroupDetailsParser parser) {
         this.detailsParser =parser;
    }

    /**
     * Holds the header views, each looked up once from a header that is inflated without a parent.
     */
    private class ViewHolder {
        TextView groupNum;
        TextView groupName;
        View headView;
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
        RelativeLayout groupUnreceivedL;
        DraggableFlagView badgeView;

        public ViewHolder(Context mContext) {
            headView = LayoutInflater.from(mContext).inflate(R.layout.challenge_start_head, null);
            groupNum = (TextView) headView.findViewById(R.id.group_num);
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

            groupUnreceivedL = (RelativeLayout) headView.findViewById(R.id.group_unreceived_ly);
            badgeView = (DraggableFlagView) headView.findViewById(R.id.badgeView);
        }
    }
    /**
     * Fills the header from parser. The status string chooses the clock and message layout, and
     * the other fields are written as given.
     */
    private void setHeadDatas(ViewHolder viewHolder, GroupDetailsParser parser) {
        String status = parser.getStatus();
        String isEntry = parser.getIsEntry();
        String bgImage =parser.getBgImage();
        String groupName =parser.getGroupName();
        String days = parser.getDays();
        String money = parser.getMoney();
        float distance =parser.getDistance();
        long entryCount =parser.getEntryCount();
        long number =parser.getNumber();
        parser.getGmtStart();
        parser.getGmtEnd();
        String reminderTimes =parser.getRemainderTimes();
        String goal =parser.getGoal();
        String caloria =parser.getCaloria();
        String crowd =parser.getCrowd();
        String notice =parser.getNotice();
        // remaining time is given in seconds
        long left_time =Long.parseLong(reminderTimes) * 1000;
        // Long.parseLong throws on a null or non-numeric remainder. For example, 90 becomes 90000,
        // which is passed to TimeUtils as text to get the day count and the clock text.
        long dayTime =TimeUtils.getDay(left_time + "");
        String hms =TimeUtils.getHMS(left_time+"");

        // Status 2 shows the countdown clock and a training message with the day count. Status 3
        // marks the challenge as ended, and any other status keeps the layout's defaults.
        if(TextUtils.equals(status,"2")){
            viewHolder.timeShowL.setVisibility(View.VISIBLE);
            viewHolder.seePackTxt.setVisibility(View.GONE);
            viewHolder.message.setText("跑步"+days+"天体能增强训练");
        }else if(TextUtils.equals(status,"3")){
            // For an ended challenge, an isEntry of 0 keeps the clock area and shows an ended
            // message in it. Any other value hides the clock area and shows the red-pack prompt
            // instead.
            if(TextUtils.equals(isEntry,"0")){
                viewHolder.timeShowL.setVisibility(View.VISIBLE);
                viewHolder.seePackTxt.setVisibility(View.GONE);
                viewHolder.clockTxt.setText("跑团已结束");
            }else {
                viewHolder.timeShowL.setVisibility(View.GONE);
                viewHolder.seePackTxt.setVisibility(View.VISIBLE);
                viewHolder.seePackTxt.setText("快去看看自己得了多少红包");
            }
            viewHolder.message.setText("跑团挑战结束");
        }
        // For any status other than 3, the clock shows the remaining time, with the day count in
        // front only when it is not zero.
        if(!TextUtils.equals(status,"3")) {
            if (dayTime == 0) {
                viewHolder.clockTxt.setText(hms);
            } else {
                viewHolder.clockTxt.setText(dayTime + "天 " + hms);
            }
        }

        // A null or empty image leaves the layout's own background in place.
        if(!TextUtils.isEmpty(bgImage)) viewHolder.challengeBg.setImageURI(Uri.parse(bgImage));

        // For example, 8 entries out of 20 places reads 8/20 followed by the people unit.
        viewHolder.groupNum.setText(entryCount +"/"+number+"人");
        viewHolder.groupName.setText(groupName);
        viewHolder.days.setText(days);
        viewHolder.pack.setText(money);
        // Distance is divided by 1000 before being formatted to two decimals; for example, 12345
        // first becomes 12.345.
        viewHolder.miles.setText(DigistUtils.saveTwoDecimal(distance/1000.0f+""));
        viewHolder.goal.setText(goal);
        viewHolder.cal.setText(caloria);
        viewHolder.crowd.setText(crowd);
        viewHolder.sportPeriod.setText(notice);
    }

    /**
     * Called from GroupDetailsActivity. It only stores the parser, so a call made after the view
     * exists does not redraw the header.
     */
    @Override
    public void getDetails(GroupDetailsParser parser) {
        setViewDatas(parser);
    }
}
