/*
 * Feeds ranking rows to an Android list, each showing rank, avatar, name, distance in km, comment
 * count and like count. The constructor starts with an empty list, keeps the rank type and a
 * DisItemInterface callback, initializes Fresco and injects the Navigator; notifyDatas then
 * supplies the rows. getView recycles rows through a ViewHolder tag, and setViewDatas rebinds
 * every field and click listener. Comment and avatar taps navigate with the row's custId, while a
 * like tap flips the like in place, reports it through the callback and redraws.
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
 * 日排行
 */
public class DayAdapter extends BaseAdapter {
    private Context mContext;
    private List<RunRankParser> disRankList;
    private String rankType;
    /**
     * Filled by the inject call at the end of the constructor; all three click handlers read it.
     */
    @Inject Navigator      navigator;

    private DisItemInterface disItemInterface;

    /**
     * Implemented by the adapter's owner to act on a like tap described by custId, rankType and
     * the isLike value from before the tap.
     */
    public interface DisItemInterface {
        void getDisItem(InterfaceParser mInterfaceParser);

    }

    public DayAdapter(Context context, String rankType, DisItemInterface disItemInterface) {
        mContext = context;
        // Starts empty so getCount returns 0 until notifyDatas supplies rows.
        disRankList = new ArrayList<>();
        this.rankType = rankType;
        this.disItemInterface = disItemInterface;

        // Fresco的初始化
        Fresco.initialize(mContext);

        Injector.obtainActivityGraph(mContext).inject(this);
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the list is stored by reference,
     * so later changes to it appear on the next redraw.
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
        // getItem and getItemId give null and 0 for every position; rows are read from disRankList
        // by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            // The ViewHolder goes into the row's tag so a recycled row skips the findViewById
            // lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.rank_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        setViewDatas(viewHolder, position);

        return convertView;
    }

    private void setViewDatas(ViewHolder viewHolder, int posi) {
        final RunRankParser rankParser = disRankList.get(posi);
        String rankPosi = rankParser.getPosition();
        String headUrl = rankParser.getAvatar();
        String nickName = rankParser.getCustName();
        float distance = rankParser.getDistance();
        String comment_count = rankParser.getCommentCount();
        String like_count = rankParser.getLikeCount();

        // Only the exact string "0" shows the plain like icon; any other value, null included,
        // shows the green one.
        if (TextUtils.equals(rankParser.getIsLike(), "0")) {
            viewHolder.zan_btn.setBackgroundResource(R.mipmap.zan);
        } else {
            viewHolder.zan_btn.setBackgroundResource(R.mipmap.icon_zan_green);
        }

        // Positions 0, 1 and 2 get green rank and distance text, later rows white. Both branches
        // set the colour because a recycled row keeps its old one.
        if (posi <= 2) {
            viewHolder.pos.setTextColor(mContext.getResources().getColor(R.color.text_color_green));
        } else {
            viewHolder.pos.setTextColor(mContext.getResources().getColor(R.color.text_color_white));
        }
        viewHolder.pos.setText(rankPosi);

        // A null or empty URL clears the image. Otherwise "!120" is appended to the URL before
        // parsing.
        if (!TextUtils.isEmpty(headUrl)) {
            viewHolder.headImg.setImageURI(Uri.parse(headUrl + "!120"));
        } else {
            viewHolder.headImg.setImageURI(null);
        }
        if (!TextUtils.isEmpty(nickName)) {
            viewHolder.name.setText(nickName);
        } else {
            viewHolder.name.setText("");
        }

        // The distance is divided by 1000 as a float and turned into a string before
        // saveTwoDecimal formats it, so 1500 reaches it as "1.5"; "km" is then appended.
        String myDis = DigistUtils.saveTwoDecimal((distance / 1000) + "");

        viewHolder.dis_num.setText(myDis + "km");
        if (posi <= 2) {
            viewHolder.dis_num
                    .setTextColor(mContext.getResources().getColor(R.color.text_color_green));
        } else {
            viewHolder.dis_num
                    .setTextColor(mContext.getResources().getColor(R.color.text_color_white));
        }

        viewHolder.comment_num.setText(comment_count);
        viewHolder.zan_num.setText(like_count);

        // Listeners are set on every bind so each captures this row's rankParser. The comment tap
        // passes custId and rankType, the avatar tap only custId.
        viewHolder.commentL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 评论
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
                // Long.valueOf throws NumberFormatException if the like count is null or not a
                // whole number.
                long zan_num = Long.valueOf(rankParser.getLikeCount());
                String isLike = rankParser.getIsLike();
                String custId = rankParser.getCustId();

                // Flips the row's state in place: "0" becomes "1" with the count raised by one,
                // e.g. 4 to 5, and any other value becomes "0" with the count lowered by one.
                if (TextUtils.equals(isLike, "0")) {
                    rankParser.setIsLike("1");
                    rankParser.setLikeCount(1 + zan_num + "");
                } else {
                    rankParser.setIsLike("0");
                    rankParser.setLikeCount(zan_num - 1 + "");
                }
                InterfaceParser mInterfaceParser = new InterfaceParser();
                // isLike still holds the value read before the flip, so the callback gets the
                // state the tap started from.
                mInterfaceParser.setIsLike(isLike);
                mInterfaceParser.setCustId(custId);
                mInterfaceParser.setRankType(rankType);
                disItemInterface.getDisItem(mInterfaceParser);
                // Redraws so the new icon and count show without fetching data again.
                DayAdapter.this.notifyDataSetChanged();
            }
        });
    }

    /**
     * Child views of one rank_item row, looked up once when the row is inflated.
     */
    public class ViewHolder {
        TextView  pos;
        TextView  name;
        TextView  dis_num;
        TextView  zan_num;
        ImageView zan_btn;
        TextView  comment_num;
        ImageView comment_btn;
        SimpleDraweeView headImg;
        View             rootView;
        RelativeLayout commentL;
        RelativeLayout zanL;

        public ViewHolder(View rootView) {
            this.pos = (TextView) rootView.findViewById(R.id.posi);
            this.name = (TextView) rootView.findViewById(R.id.name);
            this.dis_num = (TextView) rootView.findViewById(R.id.num);
            this.zan_num = (TextView) rootView.findViewById(R.id.zan_num);
            this.zan_btn = (ImageView) rootView.findViewById(R.id.zan_btn);
            this.comment_num = (TextView) rootView.findViewById(R.id.comment_num);
            this.comment_btn = (ImageView) rootView.findViewById(R.id.comment_btn);
            this.headImg = (SimpleDraweeView) rootView.findViewById(R.id.headImg);
            this.commentL = (RelativeLayout) rootView.findViewById(R.id.comment_l);
            this.zanL = (RelativeLayout) rootView.findViewById(R.id.zan_l);
            this.rootView = rootView;
        }

    }
}
