/*
 * Feeds a list view with group cards showing a background image, days, distance, money, a
 * countdown and how full the group is. notifyDatas swaps in the caller's list, while
 * notifyAddDatas appends to whichever list is current. getGroupList hands that same list back, so
 * outside changes to it show up on the next refresh. getView derives every displayed value per row
 * from the GroupParser at that position, and rows are reused through a ViewHolder stored in the
 * view tag.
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

public class UnStartGroupAdapter extends BaseAdapter {

    private Context mContext;
    private List<GroupParser> groupList;

    public UnStartGroupAdapter(Context context) {
        this.mContext = context;
        groupList = new ArrayList<GroupParser>();
        Fresco.initialize(context);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so a later notifyAddDatas appends into
     * that caller-owned list.
     */
    public void notifyDatas(List<GroupParser> groupList) {
        this.groupList = groupList;
        notifyDataSetChanged();
    }

    public void notifyAddDatas(List<GroupParser> groupList) {
        this.groupList.addAll(groupList);
        notifyDataSetChanged();
    }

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
        // Multiplying by the long literal 1000L makes the product a long, whatever the remaining
        // count is; for example, 90061 becomes 90061000 before it is handed to TimeUtils.
        long remindTimes = groupParser.getRemainderTimes()*1000L;

        // Both TimeUtils helpers take the value as a string, hence the +"" conversion.
        long dayTime = TimeUtils.getDay(remindTimes+"");
        String hms = TimeUtils.getHMS(remindTimes+"");
        // This is float division, so a distance of 5234.0 becomes 5.234 before saveTwoDecimal
        // formats it for display.
        String myMile = DigistUtils.saveTwoDecimal((miles/1000)+"");

        // Uri.EMPTY is set when there is no URL, so a recycled row does not keep the previous
        // group's background.
        if (!TextUtils.isEmpty(bg_img)) {
            viewHolder.challengeBg.setImageURI(Uri.parse(bg_img));
        }else {
            viewHolder.challengeBg.setImageURI(Uri.EMPTY);
        }
        viewHolder.days.setText(days+"");
        viewHolder.miles.setText(myMile);
        viewHolder.yuan.setText(money+"");
        // A status other than 3 with time left shows hms alone when the whole-day count is 0, and
        // prefixes it with the day count and "天" when that count is above 0. Status 3, zero
        // remaining time or a negative day count fall through to the ended label.
        if (status != 3 && dayTime == 0 && remindTimes != 0) {
            viewHolder.clockTime.setText(hms);
        }else if (status != 3 && dayTime > 0 && remindTimes != 0){
            viewHolder.clockTime.setText(dayTime+"天 "+hms);
        }else {
            viewHolder.clockTime.setText("跑团已结束");
        }
        // The count is shown only while seats remain: 8 entries out of 10 gives "8/10人", while 10
        // or more out of 10 gives the full label.
        if (totalNum > entryCount) {
            viewHolder.joinNum.setText(entryCount+"/"+totalNum+"人");
        }else {
            viewHolder.joinNum.setText("报名已满");
        }
        // The title is written last, but every text field is set on each bind, so no value from a
        // recycled row survives.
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
        View rootView;

        public ViewHolder(View rootView) {
            joinNum = (TextView) rootView.findViewById(R.id.join_num);
            challengeBg = (SimpleDraweeView) rootView.findViewById(R.id.challenge_bg);
            groupTitle = (TextView) rootView.findViewById(R.id.group_title);
            groupTime = (TextView) rootView.findViewById(R.id.clock_time);
            days = (TextView) rootView.findViewById(R.id.days);
            miles = (TextView) rootView.findViewById(R.id.miles);
            yuan = (TextView) rootView.findViewById(R.id.yuan);
            clockTime = (TextView) rootView.findViewById(R.id.clock_time);
            this.rootView = rootView;
        }
    }
}
