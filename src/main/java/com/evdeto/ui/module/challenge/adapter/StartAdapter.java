/*
 * Lists ranked people with avatar, name and distance, from lists the caller supplies. notifyDatas
 * replaces the rows and notifyAddDatas appends to the current ones, and both refresh the view.
 * Tapping an avatar opens that person's detail screen through the injected Navigator.
 */
package com.evdeto.ui.module.challenge.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdeto.R;
import com.evdeto.data.Injector;
import com.evdeto.data.api.model.challengeParser.RankParser;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.util.DigistUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StartAdapter extends BaseAdapter  {

    @Inject
    Navigator navigator;

    private Context mContext;

    private List<RankParser> rankParserList;


    public StartAdapter(Context mContext) {
        this.mContext = mContext;

        rankParserList = new ArrayList<>();

        // Fresco must be set up before the SimpleDraweeView avatars load. The injection below
        // fills navigator for avatar taps.
        Fresco.initialize(mContext);

        Injector.obtainActivityGraph(mContext).inject(this);
    }

    /**
     * The adapter keeps the caller's list object itself, so later notifyAddDatas calls add into
     * that same list.
     */
    public void notifyDatas(List<RankParser> rankParsers){
        this.rankParserList = rankParsers;
        notifyDataSetChanged();
    }

    public void notifyAddDatas(List<RankParser> rankParsers){
        this.rankParserList.addAll(rankParsers);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rankParserList.size();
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
        // A new row is inflated only when no recycled view is offered; a reused one brings its
        // ViewHolder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.challenge_distance_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final RankParser rankParser = rankParserList.get(position);
        String headUrl = rankParser.getAvatar();
        String custName = rankParser.getCustName();
        float distance = rankParser.getDistance();

        if (!TextUtils.isEmpty(headUrl)) {
            // The avatar is requested with the suffix appended as is. An empty URL clears the
            // picture, so a reused row drops the old one.
            viewHolder.friendsHead.setImageURI(Uri.parse(headUrl+"!120"));
        } else {
            viewHolder.friendsHead.setImageURI(null);
        }


        viewHolder.friendsName.setText(custName);
        // The distance is divided by 1000 and "km" is added. For example, 2500 becomes the string
        // "2.5", which DigistUtils.saveTwoDecimal formats before the unit is appended.
        viewHolder.distance.setText(DigistUtils.saveTwoDecimal(distance/1000f+"")+"km");


        viewHolder.friendsHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // custId is read at tap time from the item that was captured when this row was
                // bound.
                String custId = rankParser.getId();
                navigator.putExtra("custId", custId);
                navigator.toPerDetailsActivity();
            }
        });

        return convertView;
    }

    private class ViewHolder {
        RelativeLayout distanceItemL;
        TextView sort;
        SimpleDraweeView friendsHead;
        TextView friendsName;
        TextView distance;
        View rootView;

        public ViewHolder(View rootView) {
            this.rootView=rootView;
            distanceItemL = (RelativeLayout) rootView.findViewById(R.id.distance_itemL);
            sort = (TextView) rootView.findViewById(R.id.sort);
            friendsHead = (SimpleDraweeView) rootView.findViewById(R.id.friends_head);
            friendsName = (TextView) rootView.findViewById(R.id.friend_name);
            distance = (TextView) rootView.findViewById(R.id.distance);


        }
    }


}
