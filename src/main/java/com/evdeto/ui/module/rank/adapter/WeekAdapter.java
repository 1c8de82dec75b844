/*
 * Shows a running-distance ranking from RunRankParser items in the same rank_item layout, and
 * reports like taps through a DisItemInterface callback. The owner builds it with a rank type and
 * a callback, then feeds rows through notifyDatas. getView reuses rows, and setViewDatas binds one
 * item, formats its distance in kilometres and installs fresh click listeners. Comment and avatar
 * taps go through the injected navigator, while a like tap toggles the item's like state and count
 * locally, reports it, and redraws.
 */
package com.evdeto.ui.module.rank.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdeto.R;
import com.evdeto.data.Injector;
import com.evdeto.data.api.model.RankParser.InterfaceParser;
import com.evdeto.data.api.model.RankParser.RunRankParser;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.util.DigistUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 跑步排行榜 列表适配器
 *
 */
public class WeekAdapter extends BaseAdapter {
    @Inject
    Navigator navigator;
    private Context mContext;
    /**
     * Same value for every row: it goes into each like report and into the comment screen's
     * extras.
     */
    private String rankType;
    /**
     * Empty until notifyDatas is called, so the list shows no rows at first; a supplied list is
     * kept by reference.
     */
    private List<RunRankParser> disRankList;
    private DisItemInterface disItemInterface;

    /**
     * Called once per like tap, after the item in disRankList has already been changed.
     */
    public interface DisItemInterface{
        void getDisItem(InterfaceParser interfaceParser);
    }

    public WeekAdapter(Context mContext, String rankType, DisItemInterface disItemInterface) {
        this.mContext = mContext;
        disRankList = new ArrayList<RunRankParser>();
        this.rankType = rankType;
        this.disItemInterface = disItemInterface;
        // Fresco must be set up before the rows' SimpleDraweeView avatars can load.
        Fresco.initialize(mContext);
        // Injects navigator, which the tap listeners use, so it must be set before the first tap.
        Injector.obtainActivityGraph(mContext).inject(this);
    }

    /**
     * Null leaves the current rows in place; a non-null list replaces them and redraws.
     */
    public void notifyDatas(List<RunRankParser> disRankList) {
        if (disRankList != null) {
            this.disRankList = disRankList;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return disRankList.size();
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
        ViewHolder viewHolder = null;
        // Inflates only when no recycled row is offered; the holder stored in the tag lets reused
        // rows skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.rank_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        setViewDatas(viewHolder, position);
        return convertView;
    }

    /**
     * Resets every view and listener each time, because recycled rows arrive carrying another
     * item's state.
     */
    private void setViewDatas(ViewHolder viewHolder, final int posi) {
        final RunRankParser rankParser = disRankList.get(posi);
        String rankPosi = rankParser.getPosition();
        String headUrl = rankParser.getAvatar();
        String nickName = rankParser.getCustName();
        final float distance = rankParser.getDistance();
        String comment_count = rankParser.getCommentCount();
        String like_count = rankParser.getLikeCount();

        // "0" means not liked; any other value, null included, shows the green liked icon.
        if (TextUtils.equals(rankParser.getIsLike(), "0")) {
            viewHolder.zan_btn.setBackgroundResource(R.mipmap.zan);
        } else {
            viewHolder.zan_btn.setBackgroundResource(R.mipmap.icon_zan_green);
        }
        // Uses the adapter position: rows 0 to 2 get a green rank and the rest get white; the
        // distance text is not recoloured here.
        if (posi <= 2) {
            viewHolder.pos.setTextColor(mContext.getResources().getColor(R.color.text_color_green));
        }else{
            viewHolder.pos.setTextColor(mContext.getResources().getColor(R.color.text_color_white));
        }

        viewHolder.pos.setText(rankPosi);
        if (!TextUtils.isEmpty(headUrl)) {
            // The "!120" suffix is appended to any non-empty avatar URL; otherwise the image is
            // cleared so a reused row shows no stale avatar.
            viewHolder.headImg.setImageURI(Uri.parse(headUrl + "!120"));
        } else {
            viewHolder.headImg.setImageURI(null);
        }
        if (!TextUtils.isEmpty(nickName)) {
            viewHolder.name.setText(nickName);
        } else {
            viewHolder.name.setText("");
        }
        // Float division turns the distance into kilometres before formatting, so 5234.0 becomes
        // "5.234", which is then passed to DigistUtils.saveTwoDecimal and shown with "km".
        String myDis = DigistUtils.saveTwoDecimal(distance / 1000 + "");
        viewHolder.dis_num.setText(myDis + "km");
        viewHolder.comment_num.setText(comment_count);
        viewHolder.zan_num.setText(like_count);

        // The listeners close over this row's item, so they act on whichever item was bound last.
        viewHolder.commentL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String custId = rankParser.getCustId();
                navigator.putExtra("custId", custId);
                navigator.putExtra("rankType", rankType);
                navigator.toCommentActivity();
            }
        });
        viewHolder.headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String custId = rankParser.getCustId();
                navigator.putExtra("custId", custId);
                navigator.toPerDetailsActivity();
            }
        });
        viewHolder.zanL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or non-numeric like count makes Long.valueOf throw NumberFormatException.
                long zan_num = Long.valueOf(rankParser.getLikeCount());
                String isLike = rankParser.getIsLike();
                String custId = rankParser.getCustId();
                // Example: "0" with count "3" becomes "1" and "4"; "1" with count "3" becomes "0"
                // and "2".
                if (TextUtils.equals(isLike, "0")) {

                    rankParser.setIsLike("1");
                    rankParser.setLikeCount((zan_num + 1) + "");
                } else {

                    rankParser.setIsLike("0");
                    rankParser.setLikeCount((zan_num - 1) + "");
                }
                InterfaceParser interfaceParser = new InterfaceParser();
                // The value sent is the flag read before the toggle, not the new one.
                interfaceParser.setIsLike(isLike);
                interfaceParser.setCustId(custId);
                interfaceParser.setRankType(rankType);
                disItemInterface.getDisItem(interfaceParser);
                // Redraws so the tapped row shows the updated icon and count.
                notifyDataSetChanged();
            }
        });
    }

    public class ViewHolder {
        public ViewHolder(View rootView) {
            pos = (TextView) rootView.findViewById(R.id.posi);
            name = (TextView) rootView.findViewById(R.id.name);
            // The shared layout's num view shows the distance here.
            dis_num = (TextView)rootView.findViewById(R.id.num);

            zan_num = (TextView) rootView.findViewById(R.id.zan_num);
            zan_btn = (ImageView)rootView.findViewById(R.id.zan_btn);
            comment_num = (TextView) rootView.findViewById(R.id.comment_num);
            comment_btn = (ImageView) rootView.findViewById(R.id.comment_btn);
            headImg = (SimpleDraweeView) rootView.findViewById(R.id.headImg);


            commentL = (RelativeLayout) rootView.findViewById(R.id.comment_l);
            zanL = (RelativeLayout) rootView.findViewById(R.id.zan_l);


            this.rootView = rootView;
        }
        TextView pos;
        TextView name;

        TextView zan_num;
        TextView comment_num;
        ImageView zan_btn;
        ImageView comment_btn;
        SimpleDraweeView headImg;
        RelativeLayout commentL;
        TextView dis_num;
        RelativeLayout zanL;

        View rootView;


    }
}
