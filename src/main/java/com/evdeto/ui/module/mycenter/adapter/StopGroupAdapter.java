/*
 * Backs a pull-to-refresh list of group cards, each showing the group image, name, distance
 * progress, remaining time and a reached/not-reached mark, and opening group details on tap. Pull
 * gestures set pageNo and push it into the BehaviorSubject. Page results come back through call(),
 * which replaces or appends to parserList depending on that same pageNo, redraws the list and sets
 * which pull directions stay enabled. The pull handlers and call() therefore share pageNo, and
 * each result is read as the answer to the page last pushed.
 */
package com.evdeto.ui.module.mycenter.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evdeto.R;
import com.evdeto.data.Injector;
import com.evdeto.data.api.model.SportParser.MyGroupListParser;
import com.evdeto.data.api.model.SportParser.MyGroupParser;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.widget.SpringProgressView;
import com.evdeto.util.DigistUtils;
import com.evdeto.util.TimeUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

/**
 * Must be registered both as the subscriber that receives page results and as the list's
 * OnRefreshListener2, because the pageNo set by the pull callbacks decides how call() merges the
 * next result.
 */
public class StopGroupAdapter extends BaseAdapter implements Action1<MyGroupListParser>, PullToRefreshBase.OnRefreshListener2<ListView> {
	private List<MyGroupParser> parserList;
	private Context mContext;
	@Inject
	Navigator navigator;
	private PullToRefreshListView refreshListView;
	private BehaviorSubject<Integer> subject;

	/**
	 * 1-based page counter: 1 makes call() replace the list, and any value above 1 makes it
	 * append.
	 */
	private int pageNo = 1;    //页码 第几页
	/**
	 * A page shorter than this is taken as the last one, and call() then turns off pull-up
	 * loading.
	 */
	private int pageSize = 15; //每页显示个数

	public StopGroupAdapter(Context mContext, BehaviorSubject<Integer> subject, PullToRefreshListView refreshListView) {
		this.mContext = mContext;
		this.subject = subject;
		this.refreshListView = refreshListView;
		parserList = new ArrayList<>();
		// Fresco has to be initialized before the SimpleDraweeView in the row layout is inflated
		// in getView.
		Fresco.initialize(mContext);
		// Fills the @Inject navigator field that the row click handlers use.
		Injector.obtainActivityGraph(mContext).inject(this);
	}

	@Override
	public int getCount() {
		return parserList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Rows are recycled: a layout is inflated and its ViewHolder stored as the tag only when
		// no convertView is passed; otherwise the cached holder is reused.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_stop, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		MyGroupParser parser = parserList.get(position);
		setViewHolderDatas(viewHolder, parser);
		return convertView;
	}

	private void setViewHolderDatas(ViewHolder viewHolder, MyGroupParser myGroupParser) {
		final String id = myGroupParser.getId();
		String bgImage = myGroupParser.getBgImage();
		String groupName = myGroupParser.getGroupName();
		int days = myGroupParser.getDays();
		Date startTime = myGroupParser.getGmtStart();
		Date endTime = myGroupParser.getGmtEnd();
		long myStartTime = startTime.getTime();
		long myEndTime = endTime.getTime();
		// Start and end dates must be non-null; the difference is the group span in milliseconds.
		long myGroupTime = myEndTime - myStartTime;
		float distance = myGroupParser.getDistance();
		float myDistance = myGroupParser.getMyDistance();
		int isSuccess = myGroupParser.getIsSuccess();
		long remainderTimes = myGroupParser.getRemainderTimes();

		//完成
		String myDistance_str = DigistUtils.saveTwoDecimal((myDistance / 1000) + "") + "km";

		// The bar's scale is the target distance and its fill is the user's distance; the label
		// divides by 1000 first, e.g. 5230 becomes "5.23" before formatting and the "km" suffix.
		viewHolder.progressView.setMaxCount(distance);
		viewHolder.progressView.setCurrentCount(myDistance, myDistance_str);

		//未完成
		long dayMillis = days * 60 * 60 * 24 * 1000;
		// remainderTimes is in seconds and is scaled to milliseconds for TimeUtils, e.g. 3600
		// becomes 3600000.
		long left_time = remainderTimes * 1000;

		String dayStr = TimeUtils.getDay2String(left_time + "");
		String hmsStr = TimeUtils.getHMS(left_time + "");
		// The day unit is appended only when TimeUtils returns a day part, so short remainders
		// show only the h/m/s text.
		if (!TextUtils.isEmpty(dayStr)) {
			dayStr = dayStr + "天";
		}

		viewHolder.unprogressView.setMaxCount(myGroupTime);
		// Max and current are both the full span, so this bar is drawn full and serves to carry
		// the remaining-time label.
		viewHolder.unprogressView.setCurrentCount(myGroupTime, dayStr + hmsStr);

		// With an empty URL, setImageURI is skipped and a recycled row keeps its previous image.
		if (!TextUtils.isEmpty(bgImage)) {
			viewHolder.groupImg.setImageURI(Uri.parse(bgImage));
		}
		viewHolder.groupTitle.setText(groupName);

		// 0 means not reached; any other value shows the completed icon and the reached
		// background.
		if (isSuccess == 0) {
			viewHolder.completeIcon.setVisibility(View.GONE);
			viewHolder.uncompleteIcon.setVisibility(View.VISIBLE);
			viewHolder.circleL.setBackgroundResource(R.mipmap.unreach_icon);
		} else {
			viewHolder.completeIcon.setVisibility(View.VISIBLE);
			viewHolder.uncompleteIcon.setVisibility(View.GONE);
			viewHolder.circleL.setBackgroundResource(R.mipmap.reach_icon);
		}

		// The listener is set again on every bind so that a recycled row opens the id of the item
		// now shown.
		viewHolder.itemL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigator.putExtra("groupId", id);
				navigator.toGroupDetailsActivity();
			}
		});

	}


	@Override
	public void call(MyGroupListParser myGroupListParser) {
		// Page 1 adopts the returned list object itself as the backing list, and later pages are
		// added onto it.
		if (pageNo == 1) {
			parserList = myGroupListParser.getGroupList();
		} else if (pageNo > 1) {
			parserList.addAll(myGroupListParser.getGroupList());
		}
		notifyDataSetChanged();
		// Stops the refresh indicator as soon as data arrives, ahead of the 2-second fallback.
		refreshListView.onRefreshComplete();

		int listSize = myGroupListParser.getGroupList().size();
		// With pageSize 15, a page of 7 items leaves only pull-down enabled, so no further page is
		// requested; a full page of 15 keeps both directions.
		if (listSize < pageSize) {
			refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START); // 下拉刷新
		} else {
			refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		}

		// Fires for any empty page, including an empty later page appended to existing rows.
		if (listSize == 0) {
			Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
		}

	}


	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");// 刷新时
		refreshView.getLoadingLayoutProxy().setPullLabel("正在刷新");// 可以下拉刷新
		refreshView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");// 下拉到一定距离
		// Going back to page 1 makes the next call() replace the list instead of appending.
		pageNo = 1;
		subject.onNext(pageNo);
		// If no result has ended the refresh within 2 seconds, the indicator is stopped here
		// anyway.
		refreshListView.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (refreshListView.isRefreshing()) {
					refreshListView.onRefreshComplete();
				}
			}
		}, 2000);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在加载");// 刷新时
		refreshView.getLoadingLayoutProxy().setPullLabel("正在加载");// 可以下拉刷新
		refreshView.getLoadingLayoutProxy().setReleaseLabel("释放开始加载");// 下拉到一定距离
		// The page is advanced before it is pushed, so call() appends the result.
		pageNo += 1;
		subject.onNext(pageNo);
		refreshListView.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (refreshListView.isRefreshing()) {
					refreshListView.onRefreshComplete();
				}
			}
		}, 2000);
	}


	private class ViewHolder {
		SimpleDraweeView groupImg;
		RelativeLayout circleL;
		TextView groupTitle;
		TextView completeIcon;
		TextView uncompleteIcon;
		RelativeLayout itemL;
		SpringProgressView progressView;
		SpringProgressView unprogressView;

		public ViewHolder(View rootView) {
			this.itemL = (RelativeLayout) rootView.findViewById(R.id.itemL);
			this.progressView = (SpringProgressView) rootView.findViewById(R.id.completeBar);
			this.unprogressView = (SpringProgressView) rootView.findViewById(R.id.uncompleteBar);
			this.groupImg = (SimpleDraweeView) rootView.findViewById(R.id.groupImg);
			this.groupTitle = (TextView) rootView.findViewById(R.id.group_title);
			this.circleL = (RelativeLayout) rootView.findViewById(R.id.circleL);
			this.completeIcon = (TextView) rootView.findViewById(R.id.completeIcon);
			this.uncompleteIcon = (TextView) rootView.findViewById(R.id.uncompleteIcon);
		}

	}
}
