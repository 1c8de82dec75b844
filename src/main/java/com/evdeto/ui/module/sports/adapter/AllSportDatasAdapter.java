/*
 * Shows per-day sport records in a pull-to-refresh list, each row giving the distance divided by
 * 1000 and the start of the date, and drives paging for that list. A pull gesture sets a page
 * number and emits it on the BehaviorSubject. Results come back through call(), which replaces the
 * whole list, reverses it and uses the result size to decide whether pull-up stays enabled. A
 * 2-second check ends the refresh indicator if it is still showing.
 */
package com.evdeto.ui.module.sports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evdeto.R;
import com.evdeto.data.api.model.SportParser.PeriodRecordParser;
import com.evdeto.data.api.model.SportParser.RecordParser;
import com.evdeto.util.DigistUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

/**
 * One object serves as the list's adapter, as the consumer of page results and as the refresh
 * listener of the same PullToRefreshListView.
 */
public class AllSportDatasAdapter extends BaseAdapter implements Action1<PeriodRecordParser>, PullToRefreshBase.OnRefreshListener2<ListView>{

    private Context mContext;
    private List<RecordParser> recordParserList;
    private BehaviorSubject<Integer> subject;
    /**
     * pageNo starts at 1. pageSize is not sent with a request; it is only compared with the size
     * of a result to tell whether another page may exist.
     */
    private int pageNo = 1,pageSize=20;
    private PullToRefreshListView refreshListView;

    public AllSportDatasAdapter(Context mContext, BehaviorSubject<Integer> subject, PullToRefreshListView refreshListView) {
        this.mContext = mContext;
        this.recordParserList = new ArrayList<>();
        this.subject = subject;
        this.refreshListView = refreshListView;
    }

    @Override
    public int getCount() {
        // Guards against a null list, which call() could store if the parser returns null.
        return recordParserList!=null?recordParserList.size():0;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.sport_datas_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        RecordParser recordParser = recordParserList.get(position);
        float  distance = recordParser.getDistance();
        String date = recordParser.getDate();
        // The distance is divided by 1000 before formatting; for example 5234.0 becomes "5.234",
        // which is then handed to DigistUtils.saveTwoDecimal.
        viewHolder.miles.setText(DigistUtils.saveTwoDecimal((distance/1000)+""));
        // Keeps the first 11 characters of the date. A date shorter than 11 characters throws
        // StringIndexOutOfBoundsException.
        viewHolder.date.setText(date.substring(0,11));

        return convertView;
    }
    @Override
    public void call(PeriodRecordParser periodRecordParser) {
        // Each result replaces the shown rows rather than adding to them, and is shown in reverse
        // of the order it arrives in.
        recordParserList = periodRecordParser.getDayRecordList();
        Collections.reverse(recordParserList);
        notifyDataSetChanged();
        // Stops the refresh animation that the pull gesture started.
        refreshListView.onRefreshComplete();
        // A short page (for example 12 rows) means nothing follows, so only pull-down stays
        // enabled. A full page of 20 or more also enables pull-up.
        if (periodRecordParser.getDayRecordList().size()<pageSize) {
            refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        // An empty result also shows a short "no data yet" toast.
        if (periodRecordParser.getDayRecordList().size()==0) {
            Toast.makeText(mContext,"暂无数据",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        refreshListView.getLoadingLayoutProxy().setPullLabel("正在加载");
        refreshListView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
        // Pull-down always restarts at page 1 and emits it, so the next result replaces the list
        // from the top.
        pageNo = 1;
        subject.onNext(pageNo);
        // Fallback: if no result has ended the refresh within 2000 ms, the indicator is closed
        // here so it does not keep spinning.
        refreshListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(refreshListView.isRefreshing()){
                    refreshListView.onRefreshComplete();
                }
            }
        }, 2000);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
        refreshListView.getLoadingLayoutProxy().setPullLabel("正在加载");
        refreshListView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
        // Pull-up asks for the next page, for example 1 becomes 2, and emits it on the same
        // subject.
        pageNo = pageNo + 1;
        subject.onNext(pageNo);
        refreshListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(refreshListView.isRefreshing()){
                    refreshListView.onRefreshComplete();
                }
            }
        }, 2000);
    }


    /**
     * Caches the row's two TextViews so recycled rows skip the lookups.
     */
    private class ViewHolder {

        private View rootView;
        private TextView miles;
        private TextView date;

        public ViewHolder(View rootView) {
            this.miles = (TextView) rootView.findViewById(R.id.miles);
            this.date = (TextView) rootView.findViewById(R.id.date);
            this.rootView = rootView;

        }

    }


}
