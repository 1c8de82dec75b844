/*
 * Binds ranking rows to an Android list, one row per entry showing rank, avatar, name, distance in
 * km and the comment and like counts. The list begins empty; notifyDatas replaces it, and getView
 * binds each recycled row through setViewDatas using the ViewHolder kept in the row's tag. The
 * Navigator, injected in the constructor, opens the comment screen with custId and rankType or the
 * person details screen with custId. A like tap changes the entry's isLike and like count in
 * place, sends an InterfaceParser to the DisItemInterface callback, then redraws.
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
 * 距离排行
 */
public class DisRankAdapter extends BaseAdapter {
    private Context mContext;
    private List<RunRankParser> disRankList;
    private String rankType;
    /**
     * Set by the inject call in the constructor; the comment and avatar click handlers depend on
     * it.
     */
    @Inject Navigator      navigator;

    private DisItemInterface disItemInterface;

    /**
     * The owner implements this to receive one InterfaceParser per like tap, carrying custId,
     * rankType and the pre-tap isLike.
     */
    public interface DisItemInterface {
        void getDisItem(InterfaceParser mInterfaceParser);

    }

    public DisRankAdapter(Context context, String rankType, DisItemInterface disItemInterface) {
        mContext = context;
        // An empty start list lets the list view draw zero rows before notifyDatas runs.
        disRankList = new ArrayList<>();
        this.rankType = rankType;
        this.disItemInterface = disItemInterface;

        // Fresco的初始化
        Fresco.initialize(mContext);

        Injector.obtainActivityGraph(mContext).inject(this);
    }

    /**
     * Null input leaves the current rows in place; a non-null list is kept by reference and the
     * list is told to redraw.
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
        // Every position gets a null item and id 0; the adapter reads rows by position from
        // disRankList.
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
            // Storing the ViewHolder as the tag lets later getView calls reuse the looked-up child
            // views.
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

        // The plain icon appears only when isLike equals "0"; null or any other value shows the
        // green one.
        if (TextUtils.equals(rankParser.getIsLike(), "0")) {
            viewHolder.zan_btn.setBackgroundResource(R.mipmap.zan);
        } else {
            viewHolder.zan_btn.setBackgroundResource(R.mipmap.icon_zan_green);
        }

        // The first three rows, positions 0 to 2, are green and the rest white; the colour is set
        // in both branches because recycled rows keep earlier colours.
        if (posi <= 2) {
            viewHolder.pos.setTextColor(mContext.getResources().getColor(R.color.text_color_green));
        } else {
            viewHolder.pos.setTextColor(mContext.getResources().getColor(R.color.text_color_white));
        }
        viewHolder.pos.setText(rankPosi);

        // A null or empty URL clears the avatar. Otherwise "!120" is appended before parsing.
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

        // Metres become kilometres by float division, and the resulting string, e.g. "1.5" for
        // 1500, is passed to saveTwoDecimal before "km" is added.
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

        // A fresh listener per bind captures this row's rankParser; the comment area also passes
        // rankType so the comment screen knows which ranking it came from.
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

        // The count is parsed with Long.valueOf, which throws NumberFormatException on a null or
        // non-numeric value.
        viewHolder.zanL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点赞
                long zan_num = Long.valueOf(rankParser.getLikeCount());
                String isLike = rankParser.getIsLike();
                String custId = rankParser.getCustId();

                // "0" turns into "1" and the count rises by one, e.g. 7 to 8; any other value
                // turns into "0" and the count drops by one.
                if (TextUtils.equals(isLike, "0")) {
                    rankParser.setIsLike("1");
                    rankParser.setLikeCount(1 + zan_num + "");
                } else {
                    rankParser.setIsLike("0");
                    rankParser.setLikeCount(zan_num - 1 + "");
                }
                InterfaceParser mInterfaceParser = new InterfaceParser();
                // This isLike is the value from before the flip, not the new one.
                mInterfaceParser.setIsLike(isLike);
                mInterfaceParser.setCustId(custId);
                mInterfaceParser.setRankType(rankType);
                disItemInterface.getDisItem(mInterfaceParser);
                // The redraw shows the flipped icon and count at once, without reloading.
                DisRankAdapter.this.notifyDataSetChanged();
            }
        });
    }

    /**
     * Holds the child views of one rank_item row so they are looked up only once.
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
