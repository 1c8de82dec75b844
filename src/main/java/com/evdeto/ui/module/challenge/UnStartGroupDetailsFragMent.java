/*
 * Shows a group challenge that has not started yet, with a header of group details and a countdown
 * above a paged list of sign-ups. onCreateView injects dependencies, binds the list, builds the
 * header and adapter, fills the header from detailsParser and requests the first page. Later pages
 * load only when the user pulls up at the end of the list, which raises pageNo and fetches again,
 * and a failed load lowers pageNo back. The host activity supplies the group details through
 * getDetails, and both click targets pass those stored details on to Navigator.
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
import com.evdeto.data.api.model.challengeParser.GroupSignListParser;
import com.evdeto.data.cache.UserCache;
import com.evdeto.data.rxjava.ErrCallback;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.ui.components.BaseFragment;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.module.challenge.adapter.UnStartAdapter;
import com.evdeto.util.DigistUtils;
import com.evdeto.util.TimeUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Handles clicks, pull gestures on the list, and the details callback from the host activity.
 */
public class UnStartGroupDetailsFragMent extends BaseFragment implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView>,GroupDetailsActivity.GroupDetailsInterface {
    @Inject
    ChallengeAPI challengeAPI;
    @Inject
    Navigator navigator;
    @Inject
    RxCompenent rxCompenent;
    private String groupId;
    private String custId;
    private UnStartAdapter adapter;
    /**
     * Page index sent to getSignList, starting at 1; it goes up on each pull-up and down again
     * when a load fails, but is never lowered below 1.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Stays true until the first sign-list response arrives, so an empty first page shows no toast
     * but an empty later page does.
     */
    private boolean isFirst = true;
    private ViewHolder viewHolder;
    private Intent intent;
    private GroupParser groupParser;
    /**
     * Latest details received through getDetails; the header setup reads them and onClick passes
     * them on.
     */
    private GroupDetailsParser detailsParser;

    @Bind(R.id.unStartRefreshListView)
    PullToRefreshListView unStartRefreshListView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Injection has to happen before initDatas, because its getSignList call uses challengeAPI
        // and rxCompenent.
        getFragmentGraph().inject(this);
        Fresco.initialize(getContext());
        View unStartView = inflater.inflate(R.layout.fragment_undetails, null);
        // Binding has to happen before init, because init uses unStartRefreshListView.
        ButterKnife.bind(this, unStartView);
        init();
        initDatas();
        setListener();
        return unStartView;
    }


    private void init() {
        viewHolder = new ViewHolder(getContext());
        // The header is added before setAdapter, since older ListView versions refuse a header
        // added after an adapter is set.
        unStartRefreshListView.getRefreshableView().addHeaderView(viewHolder.headView);
        // A transparent cache hint and selector keep the list from drawing a background while
        // scrolling and from highlighting tapped rows.
        unStartRefreshListView.getRefreshableView().setCacheColorHint(Color.parseColor("#00000000"));
        unStartRefreshListView.getRefreshableView().setSelector(new ColorDrawable(Color.parseColor("#00000000")));
        adapter = new UnStartAdapter(getContext());
        unStartRefreshListView.setAdapter(adapter);
        // Only the pull-up load-more gesture is enabled, which is why onPullDownToRefresh does
        // nothing.
        unStartRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    }

    private void initDatas() {
        // The group id is read from a static field on GroupDetailsActivity, so that field must be
        // set before this view is created.
        groupId = GroupDetailsActivity.groupId;
        custId = UserCache.getId();
        // Relies on detailsParser having been delivered through getDetails before onCreateView
        // runs.
        setHeadDatas(viewHolder,detailsParser);
        getSignList(groupId);
    }

    private void setListener() {
        unStartRefreshListView.setOnRefreshListener(this);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each case first puts the details on Navigator as an extra and then navigates; the
            // two cases use different extra keys.
            case R.id.pack_details:
                navigator.putExtra(RedPackDetailsActivity.GROUP_PARSER, detailsParser);
                navigator.toRedPackDetailsActivity();
                break;
            case R.id.enter_groupL:
                navigator.putExtra("GroupDetailsParser",detailsParser);
                navigator.toGroupOrderActivity();
                break;
            default:

                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The loading labels are set again on every pull, before the next page is requested.
        unStartRefreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        unStartRefreshListView.getLoadingLayoutProxy().setPullLabel("正在加载");
        unStartRefreshListView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
        // Example: after page 1 has loaded, a pull asks for page 2 with 20 rows; if that request
        // fails, the error callback sets pageNo back to 1.
        pageNo++;
        getSignList(groupId);

        // Fallback that stops the refresh indicator after two seconds if no response has stopped
        // it yet; the null check is there because unbinding in onDestroyView sets the field to
        // null.
        unStartRefreshListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != unStartRefreshListView) {
                    if (unStartRefreshListView.isRefreshing()) {
                        // 刷新完成
                        unStartRefreshListView.onRefreshComplete();
                    }
                }
            }
        }, 2000);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound list field once the view is gone.
        ButterKnife.unbind(this);
    }

    private void getGroupDetails(String groupId,String custId){
        // Runs the request on the io scheduler and delivers results on the main thread after
        // rxCompenent's error and success processing, so onNext can update views directly; the
        // subscription is added to the base fragment's collection.
        getSubscriptions().add(challengeAPI.getDetails(groupId,custId,"")
                .subscribeOn(Schedulers.io()).share().observeOn(AndroidSchedulers.mainThread()).compose(rxCompenent.<GroupDetailsParser>applyErrProcess()).compose(rxCompenent.<GroupDetailsParser>applySuccessProcess())
                .subscribe(new RxSubscriber<GroupDetailsParser>() {
                    @Override
                    public void onNext(GroupDetailsParser groupDetailsParser) {
                        super.onNext(groupDetailsParser);
                        setViewDatas(groupDetailsParser);
                    }
                }));
    }

    private void getSignList(String groupId){
        // pageNo and pageSize are turned into strings when the request is built, so later changes
        // to pageNo do not affect a request that is already running.
        getSubscriptions().add(challengeAPI.getSignList(String.valueOf(pageNo),String.valueOf(pageSize),groupId,"")
                .subscribeOn(Schedulers.io()).share().observeOn(AndroidSchedulers.mainThread()).compose(rxCompenent.<GroupSignListParser>applyErrProcess(getString(R.string.default_err_info), new ErrCallback() {
                    @Override
                    public void call(SuperParser superParser) {
                        // Undoes the increment from onPullUpToRefresh so the same page is
                        // requested on the next pull; page 1 is never lowered.
                        if (pageNo > 1) pageNo--;
                    }
                })).compose(rxCompenent.<GroupSignListParser>applySuccessProcess())
                .subscribe(new RxSubscriber<GroupSignListParser>() {
                    @Override
                    public void onNext(GroupSignListParser groupSignListParser) {
                        super.onNext(groupSignListParser);
                        setAdapterDatas(groupSignListParser);
                        // The toast appears only for an empty page that arrives after the first
                        // response.
                        if(groupSignListParser.getEntryList().size()==0&&!isFirst){
                            Toast.makeText(getActivity(),"暂无数据",Toast.LENGTH_SHORT).show();
                        }
                        isFirst = false;
                    }
                }));
    }

    private void setAdapterDatas(GroupSignListParser groupSignListParser){
        // Ends the pull indicator as soon as data arrives, ahead of the two-second fallback.
        unStartRefreshListView.onRefreshComplete();
        adapter.notifyDatas(groupSignListParser.getEntryList());
    }


    /**
     * Only stores the parser; the header is not redrawn here.
     */
    private void setViewDatas(GroupDetailsParser detailsParser){
        this.detailsParser = detailsParser;
    }
    private void setHeadDatas(ViewHolder viewHolder,GroupDetailsParser detailsParser){
        String bgImage = detailsParser.getBgImage();
        String groupName = detailsParser.getGroupName();
        String days = detailsParser.getDays();
        String money = detailsParser.getMoney();
        float distance = detailsParser.getDistance();
        long entryCount = detailsParser.getEntryCount();
        long number = detailsParser.getNumber();
        String gmtStart = detailsParser.getGmtStart();
        String gmtEnd = detailsParser.getGmtEnd();
        String reminderTimes = detailsParser.getRemainderTimes();
        String goal = detailsParser.getGoal();
        String caloria = detailsParser.getCaloria();
        String crowd = detailsParser.getCrowd();
        String notice = detailsParser.getNotice();
        // remainderTimes is treated as a number of seconds in a decimal string and converted to
        // milliseconds for TimeUtils, so "3600" becomes 3600000; a null or non-numeric value makes
        // Long.parseLong throw NumberFormatException.
        long left_time = Long.parseLong(reminderTimes) * 1000;
        long dayTime = TimeUtils.getDay(left_time + "");
        String hms = TimeUtils.getHMS(left_time + "");
        // When less than a whole day is left, only the getHMS text is shown; otherwise the day
        // count and "天" come before it.
        if (dayTime == 0) {
            viewHolder.clockTxt.setText(hms);
        } else {
            viewHolder.clockTxt.setText(dayTime + "天 " + hms);
        }
        // A null or empty image URL sets Uri.EMPTY instead of parsing the string.
        if(!TextUtils.isEmpty(bgImage)){
            viewHolder.challengeBg.setImageURI(Uri.parse(bgImage));
        } else {
            viewHolder.challengeBg.setImageURI(Uri.EMPTY);
        }
        // Shows entries out of capacity; for example, 12 and 30 give "12/30人".
        viewHolder.groupNum.setText(entryCount+"/"+number+"人");
        viewHolder.groupName.setText(groupName);
        viewHolder.days.setText(days);
        viewHolder.message.setText("跑步"+days+"天体能增强训练");
        viewHolder.pack.setText(money);
        // The distance is divided by 1000 before two-decimal formatting; for example, 5230f passes
        // "5.23" to saveTwoDecimal.
        viewHolder.miles.setText(DigistUtils.saveTwoDecimal(distance/1000+""));
        viewHolder.goal.setText(goal);
        viewHolder.cal.setText(caloria);
        viewHolder.crowd.setText(crowd);
        viewHolder.sportPeriod.setText(notice);
    }

    @Override
    public void getDetails(GroupDetailsParser parser) {
        setViewDatas(parser);
    }

    /**
     * Holds the inflated list header and its child views, which are looked up once in the
     * constructor.
     */
    private class ViewHolder {
        View headView;

        TextView groupNum;
        TextView groupName;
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
            // Inflated without a parent because ListView.addHeaderView attaches it later.
            headView = LayoutInflater.from(mContext).inflate(R.layout.challenge_unstart__head, null);

            groupNum = (TextView) headView.findViewById(R.id.group_num);
            groupName = (TextView) headView.findViewById(R.id.title);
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
