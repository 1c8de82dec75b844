/*
 * Shows withdrawals whose outcome is known in a paged pull-to-refresh list, and marks each row as
 * succeeded or failed. The adapter has three jobs. It draws rows from auditedList. It answers a
 * pull by raising pageNo and pushing the new number into the BehaviorSubject. As an RxJava
 * Action1, it takes each parsed page in call and appends it. The subject and call are the two ends
 * of one loop: call closes the spinner and turns pulling off once a page shorter than pageSize
 * arrives.
 */
package com.evdeto.ui.module.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evdeto.BeileCST;
import com.evdeto.R;
import com.evdeto.data.api.model.payParser.WithdrawalsAuditedParser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class AuditedAdapter extends BaseAdapter implements Action1<WithdrawalsAuditedParser>,
		PullToRefreshBase.OnRefreshListener<ListView> {
	private final BehaviorSubject<Integer> behaviorSubject;
	private final PullToRefreshListView refreshListView;
	private final AuditedListener auditedListener;

	private List<WithdrawalsAuditedParser.Audited> auditedList;
	/**
	 * The page number last asked for. It starts at 1, so the first pull emits 2 and the next emits
	 * 3; nothing here lowers it.
	 */
	private int pageNo = 1;
	/**
	 * call treats a page with fewer entries than this as the last one.
	 */
	public final int pageSize = 20;
	/**
	 * The adapter builds these formatters once and reuses them for every row, in the default
	 * locale and time zone; the time pattern is 24-hour.
	 */
	private SimpleDateFormat dateFormat;
	private SimpleDateFormat timeFormat;

	public AuditedAdapter(BehaviorSubject<Integer> behaviorSubject,
			final PullToRefreshListView refreshListView,
			final AuditedListener auditedListener) {
		this.behaviorSubject = behaviorSubject;
		this.refreshListView = refreshListView;
		this.auditedListener = auditedListener;
		this.auditedList = new ArrayList<WithdrawalsAuditedParser.Audited>();
		dateFormat = new SimpleDateFormat("MM月dd日");
		timeFormat = new SimpleDateFormat("HH:mm:ss");

		// The click listener is wired here in the constructor, so taps are handled as soon as the
		// adapter exists.
		setListener();
	}

	/**
	 * Replaces any item click listener already on the list view, and hands the listener the row's
	 * data rather than its position.
	 */
	void setListener() {
		this.refreshListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// position 0 is the pull-to-refresh header
						auditedListener.onAuditedClick(auditedList
								.get(position - 1));
					}
				});
	}

	@Override
	public int getCount() {
		return auditedList.size();
	}

	@Override
	public Object getItem(int position) {
		return auditedList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id. Ids stay stable only because call adds rows at the end
		// and never inserts them before existing ones.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Context context = parent.getContext();
		ViewHolder viewHolder;
		// A recycled row already holds its ViewHolder in its tag, so findViewById runs only once
		// for each inflated row.
		if (null == convertView) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.pay_withdrawals_item, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		WithdrawalsAuditedParser.Audited audited = auditedList.get(position);
		// Every status other than the success constant gets the failure label and white text. Both
		// branches set a colour, because a recycled row keeps whatever colour it had last.
		if (audited.getStatus().equals(
				BeileCST.WITHDRAWALS_STATUS_IS_SUCCESS)) {
			viewHolder.status.setText("提现成功");
			viewHolder.moneycount.setTextColor(context.getResources().getColor(
					R.color.text_color_green));
		} else {
			viewHolder.status.setText("提现失败");
			viewHolder.moneycount.setTextColor(context.getResources().getColor(
					android.R.color.white));
		}
		// Both labels come from the same creation timestamp. For example, a record made at
		// 14:05:09 on 3 May gets the month-day text for 3 May and "14:05:09".
		viewHolder.dateTxt.setText(dateFormat.format(audited.getGmtCreated()));
		viewHolder.timeTxt.setText(timeFormat.format(audited.getGmtCreated()));
		viewHolder.moneycount.setText(audited.getMoney().toString());
		return convertView;
	}

	/**
	 * Holds the four text views of one row, so rebinding a recycled row skips the view lookups.
	 */
	public class ViewHolder {
		public final TextView status;
		public final TextView dateTxt;
		public final TextView timeTxt;
		public final TextView moneycount;
		public final View root;

		public ViewHolder(View root) {
			status = (TextView) root.findViewById(R.id.status);
			dateTxt = (TextView) root.findViewById(R.id.dateTxt);
			timeTxt = (TextView) root.findViewById(R.id.timeTxt);
			moneycount = (TextView) root.findViewById(R.id.money_count);
			this.root = root;
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// The labels are set again on every pull, from the resources of the list's current
		// context.
		Context context = refreshView.getRefreshableView().getContext();

		refreshListView.getLoadingLayoutProxy().setRefreshingLabel(
				context.getResources().getString(R.string.list_refreshing));
		refreshListView.getLoadingLayoutProxy().setPullLabel(
				context.getResources().getString(R.string.list_loading));
		refreshListView.getLoadingLayoutProxy().setReleaseLabel(
				context.getResources()
						.getString(R.string.list_release_to_refresh));
		// The counter goes up before the emit, so a subscriber to the subject receives the page
		// after the last one asked for.
		pageNo++;
		behaviorSubject.onNext(pageNo);
		// Fallback: after 2000 ms the spinner is closed if call has not already closed it, so a
		// load that is still pending does not leave the header spinning.
		refreshListView.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (refreshListView.isRefreshing()) {
					refreshListView.onRefreshComplete();
				}
			}
		}, 2000l);
	}

	@Override
	public void call(WithdrawalsAuditedParser auditedParser) {
		// New rows go after the existing ones, and the list redraws before the spinner closes.
		this.auditedList.addAll(auditedParser.getAuditedList());
		notifyDataSetChanged();
		refreshListView.onRefreshComplete();
		// A short page, such as 13 of 20, turns pulling off, and nothing here turns it back on. A
		// full page of 20 leaves pulling on, so the next pull brings a shorter page and turns it
		// off then.
		if (auditedParser.getAuditedList().size() < pageSize) {
			refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		}
	}

	/**
	 * Returns the list the adapter draws from, not a copy. Changes made through it appear after
	 * the next notifyDataSetChanged.
	 */
	public List<WithdrawalsAuditedParser.Audited> getAuditedList() {
		return auditedList;
	}

	/**
	 * The caller implements this to react when a row is tapped.
	 */
	public interface AuditedListener {
		void onAuditedClick(WithdrawalsAuditedParser.Audited audited);
	}
}
