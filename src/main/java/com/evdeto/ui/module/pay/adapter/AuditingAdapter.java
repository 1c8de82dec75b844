/*
 * Lists withdrawals that are still under review in a paged pull-to-refresh list, showing each
 * row's review stage, date, time and amount. The adapter renders auditingList. It answers a pull
 * by raising pageNo and emitting it on the BehaviorSubject. As an RxJava Action1, it takes each
 * parsed page in call and appends it to the same list. The pull side and the receive side form one
 * loop. call ends each refresh and turns pulling off after a page shorter than pageSize.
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
import com.evdeto.data.api.model.payParser.WithdrawalsAuditingParser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class AuditingAdapter extends BaseAdapter implements
		Action1<WithdrawalsAuditingParser>,
		PullToRefreshBase.OnRefreshListener<ListView> {
	private final BehaviorSubject<Integer> behaviorSubject;
	private final PullToRefreshListView refreshListView;
	private final AuditingListener auditingListener;

	private List<WithdrawalsAuditingParser.Auditing> auditingList;
	/**
	 * The page number last asked for, starting at 1. The first pull emits 2.
	 */
	private int pageNo = 1;
	/**
	 * A page smaller than this tells call that no further pages remain.
	 */
	public final int pageSize = 20;
	/**
	 * One pair of formatters serves every row, using the default locale and time zone.
	 */
	private SimpleDateFormat dateFormat;
	private SimpleDateFormat timeFormat;

	public AuditingAdapter(BehaviorSubject<Integer> behaviorSubject,
			final PullToRefreshListView refreshListView,
			final AuditingListener auditingListener) {
		this.behaviorSubject = behaviorSubject;
		this.refreshListView = refreshListView;
		this.auditingListener = auditingListener;
		this.auditingList = new ArrayList<WithdrawalsAuditingParser.Auditing>();
		dateFormat = new SimpleDateFormat("MM月dd日");
		timeFormat = new SimpleDateFormat("HH:mm:ss");

		// Taps are handled as soon as the constructor returns.
		setListener();
	}

	/**
	 * Replaces any item click listener on the list view. The callback receives the tapped record
	 * itself, not its position.
	 */
	void setListener() {
		this.refreshListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// position 0 is the pull-to-refresh header
						auditingListener.onAuditingClick(auditingList
								.get(position - 1));
					}
				});
	}

	@Override
	public int getCount() {
		return auditingList.size();
	}

	@Override
	public Object getItem(int position) {
		return auditingList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id. Rows are only ever appended, so positions of existing
		// rows never shift.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Context context = parent.getContext();
		ViewHolder viewHolder;
		// A recycled row reuses the ViewHolder stored in its tag, so the lookups run only once for
		// each inflated row.
		if (null == convertView) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.pay_withdrawals_item, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		WithdrawalsAuditingParser.Auditing auditing = auditingList.get(position);
		// The constant is the receiver of equals, so a null status matches neither branch instead
		// of throwing. The submitted stage and the audit-in-progress stage each get their own
		// label.
		if (BeileCST.WITHDRAWALS_STATUS_IS_SUBMITTED.equals(auditing
				.getStatus())) {
			viewHolder.status.setText("提交审核");
		} else if (BeileCST.WITHDRAWALS_STATUS_IS_AUDITING.equals(auditing
				.getStatus())) {
			viewHolder.status.setText("审核通过");
		}
		// Date and time are two views of the same creation timestamp. For example, 09:30:00 on 12
		// June shows as the 12 June month-day text and "09:30:00".
		viewHolder.dateTxt.setText(dateFormat.format(auditing.getGmtCreated()));
		viewHolder.timeTxt.setText(timeFormat.format(auditing.getGmtCreated()));
		viewHolder.moneycount.setText(auditing.getMoney().toString());
		// The amount is always green here, whatever the stage.
		viewHolder.moneycount.setTextColor(context.getResources().getColor(
				R.color.text_color_green));
		return convertView;
	}

	/**
	 * Holds the four text views of one row so that rebinding does not search the layout.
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
		// The pull header labels are loaded on every pull from the current context's resources.
		Context context = refreshView.getRefreshableView().getContext();

		refreshListView.getLoadingLayoutProxy().setRefreshingLabel(
				context.getResources().getString(R.string.list_refreshing));
		refreshListView.getLoadingLayoutProxy().setPullLabel(
				context.getResources().getString(R.string.list_loading));
		refreshListView.getLoadingLayoutProxy().setReleaseLabel(
				context.getResources()
						.getString(R.string.list_release_to_refresh));
		// The number is raised before it is emitted, so the subject always carries the newest
		// requested page. It is never lowered.
		pageNo++;
		behaviorSubject.onNext(pageNo);
		// If call has not closed the spinner after 2000 ms, this closes it, so a pending load does
		// not leave the header spinning.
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
	public void call(WithdrawalsAuditingParser auditingParser) {
		// Appends the page after the rows already shown, redraws, and then stops the spinner.
		this.auditingList.addAll(auditingParser.getAuditingList());
		notifyDataSetChanged();
		refreshListView.onRefreshComplete();
		// For example, a final page of 7 entries turns pulling off for good. If the last page
		// holds exactly 20, pulling stays on until a later pull brings fewer.
		if (auditingParser.getAuditingList().size() < pageSize) {
			refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		}
	}

	/**
	 * Returns the live list that the adapter renders, not a copy.
	 */
	public List<WithdrawalsAuditingParser.Auditing> getAuditingList() {
		return auditingList;
	}

	/**
	 * The caller implements this to open or act on a tapped row.
	 */
	public interface AuditingListener {
		void onAuditingClick(WithdrawalsAuditingParser.Auditing auditing);
	}
}
