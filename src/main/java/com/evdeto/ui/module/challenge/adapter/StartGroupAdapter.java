/*
 * Lists running groups, each with a background image, title, days, distance, money, a countdown
 * label and a sign-up count. Callers fill it through notifyDatas, which replaces the rows, or
 * notifyAddDatas, which appends to them, and can read the current rows back through getGroupList.
 * getView turns each GroupParser into display strings. It picks the countdown or an ended label by
 * status and remaining time, and a count or a full label by entries against capacity.
 */
package com.evdeto.ui.module.challenge.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdeto.R;
import com.evdeto.data.api.model.SportParser.GroupParser;
import com.evdeto.util.DigistUtils;
import com.evdeto.util.TimeUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class StartGroupAdapter extends BaseAdapter {

    private Context mContext;

    private List<GroupParser> groupList;


    public StartGroupAdapter(Context mContext) {
        this.mContext = mContext;

        groupList = new ArrayList<>();

        Fresco.initialize(mContext);

    }

    /**
     * The given list object is kept as is, so later appends go into the caller's list.
     */
    public void notifyDatas(List<GroupParser> groupList){
        this.groupList = groupList;
        notifyDataSetChanged();
    }

    public void notifyAddDatas(List<GroupParser> groupList){
        this.groupList.addAll(groupList);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list the adapter draws from, not a copy. Changes made to it show after the
     * next notifyDataSetChanged.
     */
    public List<GroupParser> getGroupList() {
        return groupList;
    }

    @Override
    public int getCount() {
        return groupList.size();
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
        // A reused row view supplies the ViewHolder stored in its tag, so lookups run once per
        // view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.challenge_item, null);

            viewHolder = new ViewHolder(convertView);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }



        GroupParser groupParser = groupList.get(position);


        int status = groupParser.getStatus();
        String bg_img = groupParser.getBgImage();
        int totalNum = groupParser.getNumber();
        int entryCount = groupParser.getEntryCount();
        String groupTitle = groupParser.getGroupName();
        int days = groupParser.getDays();

        float miles = groupParser.getDistance();

        String money = groupParser.getMoney();

        // Multiplying by 1000L makes the product a long, so 90061 becomes 90061000. Both the day
        // count and the HMS text below are derived from this product, passed as a string.
        long remindTimes = groupParser.getRemainderTimes()*1000L;

        long dayTime = TimeUtils.getDay(remindTimes+"");

        String hms = TimeUtils.getHMS(remindTimes + "");

        // The distance is divided by 1000 before formatting. For example, 12000 gives "12.0",
        // which then goes to DigistUtils.saveTwoDecimal.
        String myMiles = DigistUtils.saveTwoDecimal(miles/1000f+"");


        if (!TextUtils.isEmpty(bg_img)) {
            viewHolder.challengeBg.setImageURI(Uri.parse(bg_img));
        }else {
            // Uri.EMPTY replaces the old background when a reused row has no image.
            viewHolder.challengeBg.setImageURI(Uri.EMPTY);
        }

        viewHolder.days.setText(days+"");
        viewHolder.miles.setText(myMiles);
        viewHolder.yuan.setText(DigistUtils.saveTwoDecimal(money + ""));

        // Status 3 or zero remaining time shows the ended label. Otherwise the day count is
        // prefixed only when it is above 0. A negative day count also falls through to the ended
        // label.
        if (status != 3&& dayTime==0 && remindTimes != 0) {
            viewHolder.clockTime.setText(hms);

        } else if (status != 3&& dayTime> 0 && remindTimes != 0) {
            viewHolder.clockTime.setText(dayTime + "天 " + hms);
        } else {
            viewHolder.clockTime.setText("跑团已结束");
        }

        // While places remain, the row shows entries over capacity; for example, 12 of 20 shows as
        // "12/20人". Once entryCount reaches or passes the number, as with 20 of 20, the full label
        // is shown instead.
        if (totalNum > entryCount) {
            viewHolder.joinNum.setText(entryCount+"/"+totalNum+"人");
        }else {
            viewHolder.joinNum.setText("报名已满");
        }

        viewHolder.groupTitle.setText(groupTitle);

        return convertView;
    }

    private class ViewHolder {

        TextView joinNum;
        SimpleDraweeView challengeBg;
        TextView groupTitle;
        TextView groupTime;
        TextView days;
        TextView miles;
        TextView yuan;
        TextView clockTime;
        View rootView ;

        public ViewHolder(View rootView) {
            joinNum = (TextView) rootView.findViewById(R.id.join_num);
            challengeBg = (SimpleDraweeView) rootView.findViewById(R.id.challenge_bg);
            groupTitle = (TextView) rootView.findViewById(R.id.group_title);
            groupTime = (TextView) rootView.findViewById(R.id.clock_time);

            days = (TextView) rootView.findViewById(R.id.days);
            miles = (TextView) rootView.findViewById(R.id.miles);
            yuan = (TextView) rootView.findViewById(R.id.yuan);
            clockTime = (TextView) rootView.findViewById(R.id.clock_time);

            this.rootView =rootView;
        }
    }


}
