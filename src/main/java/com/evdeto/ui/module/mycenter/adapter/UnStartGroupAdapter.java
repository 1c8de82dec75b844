/*
 * Backs a pull-to-refresh list of group cards that show an image, a name and a bar with the
 * remaining time, and open group details on tap. Pull gestures set pageNo and push it into the
 * BehaviorSubject. Results return through call(), which replaces the rows on page 1 and appends
 * them on later pages, then chooses the enabled pull directions from the page size. Because the
 * pull handlers and call() share pageNo, each result is merged according to the page requested
 * last.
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
 * Has to be wired both as the subscriber for page results and as the list's OnRefreshListener2;
 * otherwise pageNo would never match the data that arrives.
 */
public class UnStartGroupAdapter extends BaseAdapter implements Action1<MyGroupListParser>, PullToRefreshBase.OnRefreshListener2<ListView> {
	private List<MyGroupParser> parserList;
	private Context mContext;
	@Inject
	Navigator navigator;
	private PullToRefreshListView refreshListView;
	private BehaviorSubject<Integer> subject;
	/**
	 * 1-based page counter shared by the pull handlers and call(): 1 means replace, above 1 means
	 * append.
	 */
	private int pageNo = 1;    //页码 第几页
	/**
	 * A result with fewer items than this is treated as the final page.
	 */
	private int pageSize = 15; //每页显示个数

	public UnStartGroupAdapter(Context mContext, BehaviorSubject<Integer> subject, PullToRefreshListView refreshListView) {
		this.subject = subject;
		this.mContext = mContext;
		this.refreshListView = refreshListView;
		parserList = new ArrayList<>();
		// Fresco must be initialized before any SimpleDraweeView row is inflated.
		Fresco.initialize(mContext);
		// Injects the navigator used by the row click handlers.
		Injector.obtainActivityGraph(mContext).inject(this);
	}

	@Override
	public void call(MyGroupListParser myGroupListParser) {
		if (pageNo == 1) {
			// The first page uses the returned list object directly as the backing list, and later
			// pages are appended to it.
			parserList = myGroupListParser.getGroupList();
		} else if (pageNo > 1) {
			parserList.addAll(myGroupListParser.getGroupList());
		}
		notifyDataSetChanged();
		refreshListView.onRefreshComplete();

		int listSize = myGroupListParser.getGroupList().size();
		// For example, 15 items keep both pull directions, while 9 items leave only pull-down, so
		// paging stops.
		if (listSize < pageSize) {
			refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START); // 下拉刷新
		} else {
			refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		}

		// An empty page shows the toast even when earlier rows are still listed.
		if (listSize == 0) {
			Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
		}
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
		// A layout is inflated and a ViewHolder attached only for a new row; recycled rows reuse
		// the holder from their tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_unstart_group, null);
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
		// Needs non-null start and end dates; the span is in milliseconds.
		long myGroupTime = myEndTime - myStartTime;
		long remainderTimes = myGroupParser.getRemainderTimes();

		long dayMillis = days * 60 * 60 * 24;
		// The remainder comes in seconds and is converted to milliseconds, e.g. 120 becomes
		// 120000.
		long left_time = remainderTimes * 1000;

		String dayStr = TimeUtils.getDay2String(left_time + "");
		String hmsStr = TimeUtils.getHMS(left_time + "");
		// The day suffix is added only when a day part exists.
		if (!TextUtils.isEmpty(dayStr)) {
			dayStr = dayStr + "天";
		}

		//未完成
		viewHolder.unStartBar.setMaxCount(myGroupTime);
		// Fill equals span minus remaining time, e.g. a 10-day span of 864000000 ms with 2 days
		// (172800000 ms) left gives 691200000 of 864000000.
		viewHolder.unStartBar.setCurrentCount(myGroupTime - left_time, dayStr + hmsStr);

		// If the URL is empty, no image is set, so a recycled row keeps its old picture.
		if (!TextUtils.isEmpty(bgImage)) {
			viewHolder.groupImg.setImageURI(Uri.parse(bgImage));
		}
		viewHolder.groupTitle.setText(groupName);
		// The listener is rebound on each bind so that it captures the id of the current item.
		viewHolder.itemL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigator.putExtra("groupId", id);
				navigator.toGroupDetailsActivity();
			}
		});
	}


	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在加载");// 刷新时
		refreshView.getLoadingLayoutProxy().setPullLabel("正在加载");// 可以下拉刷新
		refreshView.getLoadingLayoutProxy().setReleaseLabel("释放开始加载");// 下拉到一定距离
		// Resetting to page 1 makes the next result replace the list.
		pageNo = 1;
		subject.onNext(pageNo);
		// Fallback that ends the refresh indicator after 2 seconds if call() has not already done
		// so.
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
		refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");// 刷新时
		refreshView.getLoadingLayoutProxy().setPullLabel("正在加载");// 可以下拉刷新
		refreshView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");// 下拉到一定距离
		// The page number is incremented before it is pushed, so the result is appended.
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
		TextView groupTitle;
		RelativeLayout itemL;
		SpringProgressView unStartBar;

		public ViewHolder(View rootView) {
			this.groupImg = (SimpleDraweeView) rootView.findViewById(R.id.groupImg);
			this.unStartBar = (SpringProgressView) rootView.findViewById(R.id.unStartBar);
			this.groupTitle = (TextView) rootView.findViewById(R.id.group_title);
			this.itemL = (RelativeLayout) rootView.findViewById(R.id.itemL);
		}

	}
}
