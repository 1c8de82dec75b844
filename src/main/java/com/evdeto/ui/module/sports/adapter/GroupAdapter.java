/*
 * Lists running groups, one card per row, with a background image, days, distance, money, a
 * countdown or ended label, and a join count or full label. Tapping a card sends the group's id to
 * the group details screen through the injected Navigator. The constructor initialises Fresco and
 * runs injection, so navigator is only set after construction. notifyDatas replaces the backing
 * list.
 */
package com.evdeto.ui.module.sports.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.evdeto.R;
import com.evdeto.data.Injector;
import com.evdeto.data.api.model.SportParser.GroupParser;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.util.DigistUtils;
import com.evdeto.util.TimeUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GroupAdapter extends BaseAdapter {

    private Context mContext;
    private List<GroupParser> groupParserList;

    /**
     * Filled in by the constructor's inject call, not by the caller.
     */
    @Inject
    Navigator navigator;

    public GroupAdapter(Context mContext) {
        this.mContext = mContext;
        // Fresco has to be initialised before rows containing SimpleDraweeView are inflated. Here
        // it runs on every construction of this adapter.
        Fresco.initialize(mContext);//fresco初始化
        // Starts empty so getCount works before the first notifyDatas.
        this.groupParserList = new ArrayList<>();
        // mContext must resolve to an activity graph, or navigator stays unset.
        Injector.obtainActivityGraph(mContext).inject(this);
    }

    /**
     * A null list is ignored. A non-null list replaces the current one and refreshes the rows.
     */
    public void notifyDatas(List<GroupParser> groupParserList){
        if(groupParserList!=null) {
            this.groupParserList = groupParserList;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return groupParserList.size();
    }

    @Override
    public Object getItem(int position) {
        return groupParserList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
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

        final GroupParser groupParser = groupParserList.get(position);
        int status = groupParser.getStatus();
        String bg_img = groupParser.getBgImage();
        int totalNum = groupParser.getNumber();
        int entryCount = groupParser.getEntryCount();
        String groupTitle = groupParser.getGroupName();
        int days = groupParser.getDays();
        float miles = groupParser.getDistance();
        String money = groupParser.getMoney();
        // The L suffix makes this a long multiplication, so the scaled value cannot overflow int
        // before being passed to TimeUtils as a string.
        long remindTimes = groupParser.getRemainderTimes()*1000L;

        long dayTime = TimeUtils.getDay(remindTimes+"");
        String hms = TimeUtils.getHMS(remindTimes + "");
        // Same scaling as the record list: for example 10000 becomes "10.0" before two-decimal
        // formatting.
        String myMile = DigistUtils.saveTwoDecimal((miles/1000)+"");


        //活动背景
        if(!TextUtils.isEmpty(bg_img)){
            viewHolder.challengeBg.setImageURI(Uri.parse(bg_img));
        }else{
            // Uri.EMPTY clears the image, so a recycled row does not keep the previous group's
            // background.
            viewHolder.challengeBg.setImageURI(Uri.EMPTY);
        }

        viewHolder.days.setText(days+"");
        viewHolder.miles.setText(myMile);
        viewHolder.yuan.setText(money+"");
        // Status 3 or no time left shows "run group has ended". Otherwise a day count of 0 shows
        // only hms, and a positive day count is prefixed, for example 2 gives "2天 " followed by
        // hms. A negative day count also falls through to the ended label.
        if(status!=3 && dayTime==0 && remindTimes!=0){
            viewHolder.clockTime.setText(hms);
        }else if(status!=3 && dayTime>0 && remindTimes!=0){
            viewHolder.clockTime.setText(dayTime+"天 "+hms);
        }else{
            viewHolder.clockTime.setText("跑团已结束");
        }
        // Shows "entryCount/totalNum人" while places remain, for example 3/10人. When entries reach
        // or exceed the total it shows "registration full".
        if(totalNum>entryCount){
            viewHolder.joinNum.setText(entryCount+"/"+totalNum+"人");
        }else{
            viewHolder.joinNum.setText("报名已满");
        }
        viewHolder.groupTitle.setText(groupTitle);

        // The listener is set again on every bind and captures this row's groupParser, so a
        // recycled view opens the right group. The extra has to be put before navigating.
        viewHolder.sportGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String groupId = groupParser.getId();
                navigator.putExtra("groupId",groupId);
                navigator.toGroupDetailsActivity();
            }
        });


        return convertView;
    }

   public class ViewHolder {
        @Bind(R.id.challenge_bg)
        SimpleDraweeView challengeBg;
        @Bind(R.id.join_num)
        TextView joinNum;
        @Bind(R.id.group_title)
        TextView groupTitle;
        @Bind(R.id.clock_time)
        TextView clockTime;
        @Bind(R.id.days)
        TextView days;
        @Bind(R.id.miles)
        TextView miles;
        @Bind(R.id.yuan)
        TextView yuan;
        @Bind(R.id.sport_group)
        RelativeLayout sportGroup;

        private View rootView;

        public ViewHolder(View rootView) {


            this.challengeBg = (SimpleDraweeView) rootView.findViewById(R.id.challenge_bg);
            this.joinNum = (TextView) rootView.findViewById(R.id.join_num);
            this.groupTitle = (TextView) rootView.findViewById(R.id.group_title);
            this.clockTime = (TextView) rootView.findViewById(R.id.clock_time);
            this.days = (TextView) rootView.findViewById(R.id.days);
            this.miles = (TextView) rootView.findViewById(R.id.miles);
            this.yuan = (TextView) rootView.findViewById(R.id.yuan);
            this.sportGroup = (RelativeLayout)rootView.findViewById(R.id.sport_group);
            this.rootView = rootView;

        }

    }


}
