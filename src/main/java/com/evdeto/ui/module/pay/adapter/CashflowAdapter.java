/*
 * Shows account cash movements in a paged pull-to-refresh list. Each row is labelled as income or
 * spending, has a signed amount, and shows its description, date and time. The adapter renders
 * cashflowList. It answers a pull by raising pageNo and emitting it on the BehaviorSubject. As an
 * RxJava Action1, it receives each parsed page in call. call appends the rows, ends the refresh,
 * and turns pulling off once a page comes back shorter than pageSize. Tapping a row passes that
 * row's record to the CashflowClickListener.
 */
package com.evdeto.ui.module.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdeto.BeileCST;
import com.evdeto.R;
import com.evdeto.data.api.model.payParser.CashflowParser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class CashflowAdapter extends BaseAdapter implements
		Action1<CashflowParser>, PullToRefreshBase.OnRefreshListener<ListView> {
	private final BehaviorSubject<Integer> behaviorSubject;
	private final PullToRefreshListView refreshListView;
	private final CashflowClickListener cashflowClickListener;

	private List<CashflowParser.Cashflow> cashflowList;
	/**
	 * The page number last asked for. It starts at 1, so the first pull asks for page 2.
	 */
	private int pageNo = 1;
	/**
	 * call treats any page with fewer entries than this as the end of the data.
	 */
	public final int pageSize = 20;
	/**
	 * Built once and reused for every row. Both formatters follow the default locale and time
	 * zone, and the time is 24-hour.
	 */
	private SimpleDateFormat dateFormat;
	private SimpleDateFormat timeFormat;

	public CashflowAdapter(BehaviorSubject<Integer> behaviorSubject,
			final PullToRefreshListView refreshListView,
			final CashflowClickListener cashflowClickListener) {
		this.behaviorSubject = behaviorSubject;
		this.refreshListView = refreshListView;
		this.cashflowClickListener = cashflowClickListener;
		this.cashflowList = new ArrayList<CashflowParser.Cashflow>();
		dateFormat = new SimpleDateFormat("MM月dd日");
		timeFormat = new SimpleDateFormat("HH:mm:ss");

		// The click listener is registered before the constructor returns.
		setListener();
	}

	/**
	 * Replaces any existing item click listener on the list view, and reports the tapped record to
	 * the listener.
	 */
	void setListener() {
		this.refreshListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// position 0 is the pull-to-refresh header
						cashflowClickListener.onCashflowClick(cashflowList
								.get(position - 1));
					}
				});
	}

	@Override
	public int getCount() {
		return cashflowList.size();
	}

	@Override
	public Object getItem(int position) {
		return cashflowList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id. This stays consistent because call only appends, so
		// existing rows keep their positions.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Context context = parent.getContext();
		ViewHolder viewHolder;
		// The ViewHolder is created only for freshly inflated rows. A recycled row gets its holder
		// back from the tag.
		if (null == convertView) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.pay_cashflow_item, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		CashflowParser.Cashflow cashflow = cashflowList.get(position);
		// The amount text is built in two steps: the branch below adds the sign, and the amount is
		// appended afterwards.
		String moneyText = "";
		// Only the income account type counts as income. Any other value, including null, is shown
		// as spending with a minus sign and white text.
		if (BeileCST.ACCOUNT_TYPE_INCOME.equals(cashflow.getAccountType())) {
			viewHolder.status.setText("收入");
			viewHolder.moneycount.setTextColor(context.getResources().getColor(
					R.color.text_color_green));
			// For example, an income row whose money prints as 12.5 shows "+12.5"; the same amount
			// as spending shows "-12.5".
			moneyText += "+";
		} else {
			viewHolder.status.setText("支出");
			viewHolder.moneycount.setTextColor(context.getResources().getColor(
					android.R.color.white));
			moneyText += "-";
		}
		// Every field is set on every bind, because a recycled row would otherwise keep the
		// previous record's text.
		viewHolder.desc.setText(cashflow.getDesc());
		viewHolder.dateTxt.setText(dateFormat.format(cashflow.getGmtCreated()));
		viewHolder.timeTxt.setText(timeFormat.format(cashflow.getGmtCreated()));
		moneyText += cashflow.getMoney().toString();
		viewHolder.moneycount.setText(moneyText);
		return convertView;
	}

	/**
	 * Caches one row's views. checkL is looked up but never touched in getView.
	 */
	public class ViewHolder {
		public final TextView status;
		public final TextView dateTxt;
		public final TextView timeTxt;
		public final RelativeLayout checkL;
		public final TextView desc;
		public final TextView moneycount;
		public final View root;

		public ViewHolder(View root) {
			status = (TextView) root.findViewById(R.id.status);
			dateTxt = (TextView) root.findViewById(R.id.dateTxt);
			timeTxt = (TextView) root.findViewById(R.id.timeTxt);
			checkL = (RelativeLayout) root.findViewById(R.id.checkL);
			desc = (TextView) root.findViewById(R.id.desc);
			moneycount = (TextView) root.findViewById(R.id.money_count);
			this.root = root;
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// The pull header labels are loaded again on each pull from the resources of the list's
		// context.
		Context context = refreshView.getRefreshableView().getContext();

		refreshListView.getLoadingLayoutProxy().setRefreshingLabel(
				context.getResources().getString(R.string.list_refreshing));
		refreshListView.getLoadingLayoutProxy().setPullLabel(
				context.getResources().getString(R.string.list_loading));
		refreshListView.getLoadingLayoutProxy().setReleaseLabel(
				context.getResources()
						.getString(R.string.list_release_to_refresh));
		// pageNo goes up before the emit, so the subscriber receives the next page number. The
		// counter is never lowered.
		pageNo++;
		behaviorSubject.onNext(pageNo);
		// Closes the spinner after 2000 ms if call has not already done so, so the header does not
		// stay spinning while a load is pending.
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
	public void call(CashflowParser cashflowParser) {
		// Appends the page after the existing rows, redraws, and only then stops the refresh
		// spinner.
		this.cashflowList.addAll(cashflowParser.getCashflowList());
		notifyDataSetChanged();
		refreshListView.onRefreshComplete();
		// A page of 20 keeps pulling on, while a page of, say, 4 turns it off with no path here to
		// re-enable it.
		if (cashflowParser.getCashflowList().size() < pageSize) {
			refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		}
	}

	/**
	 * Returns the adapter's own backing list, not a copy. Edits to it appear after
	 * notifyDataSetChanged.
	 */
	public List<CashflowParser.Cashflow> getCashflowList() {
		return cashflowList;
	}

	/**
	 * The caller implements this to react when a cash flow row is tapped.
	 */
	public interface CashflowClickListener {
		void onCashflowClick(CashflowParser.Cashflow cashflow);
	}
}
