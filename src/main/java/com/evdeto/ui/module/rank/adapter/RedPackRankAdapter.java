/*
 * Shows a ranking list of rows built from EnvlpRankParser items, one rank_item layout per row, and
 * turns taps on a row into navigation or a like toggle. The owner creates the adapter with a rank
 * type and a PackItemInterface callback, then pushes data through notifyDatas. getView recycles
 * rows, and setViewDatas binds one item and rewires its listeners. A like tap flips the item's
 * like flag and count in place, reports the change to the callback as an InterfaceParser, and
 * redraws the list. The injected navigator carries extras and opens the comment or profile
 * screens.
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
import com.evdeto.data.api.model.RankParser.EnvlpRankParser;
import com.evdeto.data.api.model.RankParser.InterfaceParser;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.util.DigistUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 红包排行榜列表适配器
 *
 */
public class RedPackRankAdapter extends BaseAdapter {
    @Inject
    Navigator navigator;
    /**
     * Used to inflate rows, read colours and obtain the injection graph, and kept for the
     * adapter's lifetime.
     */
    private Context mContext;
    /**
     * Passed unchanged into every like report and into the comment screen's extras, so all rows of
     * one adapter share it.
     */
    private String rankType;
    /**
     * Starts empty, so getCount is 0 until notifyDatas supplies a list, which is then held by
     * reference rather than copied.
     */
    private List<EnvlpRankParser> packRankList;
    private PackItemInterface packItemInterface;


    /**
     * Receives one call per like tap, after the local item has already been updated.
     */
    public interface PackItemInterface {
        void getPackItem(InterfaceParser interfaceParser);
    }

    public RedPackRankAdapter(Context mContext, String rankType, PackItemInterface packItemInterface) {
        this.mContext = mContext;
        // Fresco has to be initialized before the SimpleDraweeView avatars in the rows can load
        // images.
        Fresco.initialize(mContext);
        this.rankType = rankType;
        this.packItemInterface = packItemInterface;
        packRankList = new ArrayList<EnvlpRankParser>();
        // Fills the injected navigator field; the click listeners dereference it, so this must run
        // before any row is tapped.
        Injector.obtainActivityGraph(mContext).inject(this);
    }

    /**
     * A null list is ignored and the previous rows stay on screen; any other list replaces the
     * current one and triggers a redraw.
     */
    public void notifyDatas(List<EnvlpRankParser> packRankList) {
        if (packRankList != null) {
            this.packRankList = packRankList;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return packRankList.size();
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
        // A fresh view is inflated only when none is offered for reuse, and its ViewHolder rides
        // in the tag so later reuse skips the findViewById lookups.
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
     * Every field and listener is set on each call, because a recycled row would otherwise still
     * show the previous item's values and listeners.
     */
    private void setViewDatas(ViewHolder viewHolder, final int position) {
        final EnvlpRankParser packRankParser = packRankList.get(position);
        String rank = packRankParser.getPosition();
        String headUrl = packRankParser.getAvatar();
        String nickName = packRankParser.getCustName();
        String money = packRankParser.getEnvelope();
        String comment_count = packRankParser.getCommentCount();
        String like_count = packRankParser.getLikeCount();

        // Only the exact string "0" counts as not liked; any other value, including null, shows
        // the green icon.
        if (TextUtils.equals(packRankParser.getIsLike(), "0")) {
            viewHolder.zan_btn.setBackgroundResource(R.mipmap.zan);
        } else {
            viewHolder.zan_btn.setBackgroundResource(R.mipmap.icon_zan_green);
        }
        // Colours by list position, not by the rank text: positions 0, 1 and 2 get green, and
        // every later row gets white.
        if (position <= 2) {
            viewHolder.pos.setTextColor(mContext.getResources().getColor(R.color.text_color_green));
        } else {
            viewHolder.pos.setTextColor(mContext.getResources().getColor(R.color.text_color_white));
        }

        viewHolder.pos.setText(rank);
        // Appends the fixed suffix "!120" to the avatar URL; an empty or null URL clears the image
        // so a recycled row does not keep another user's avatar.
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


        // The envelope amount goes through DigistUtils.saveTwoDecimal and gets the 元 suffix; like
        // the rank, it is green only for the first three positions.
        viewHolder.num.setText(DigistUtils.saveTwoDecimal(money) + "元");
        if (position <= 2) {
            viewHolder.num.setTextColor(mContext.getResources().getColor(R.color.text_color_green));
        } else {
            viewHolder.num.setTextColor(mContext.getResources().getColor(R.color.text_color_white));
        }

        viewHolder.comment_num.setText(comment_count);
        viewHolder.zan_num.setText(like_count);


        // Each listener captures this row's item, so a tap acts on the item bound most recently,
        // even after the row has been recycled.
        viewHolder.commentL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String custId = packRankParser.getCustId();
                navigator.putExtra("custId", custId);
                navigator.putExtra("rankType", rankType);
                navigator.toCommentActivity();
            }
        });
        viewHolder.headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String custId = packRankParser.getCustId();
                navigator.putExtra("custId", custId);
                navigator.toPerDetailsActivity();
            }
        });

        viewHolder.zanL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Long.valueOf throws NumberFormatException if the stored like count is null or
                // not numeric.
                long zan_num = Long.valueOf(packRankParser.getLikeCount());
                String isLike = packRankParser.getIsLike();
                String custId = packRankParser.getCustId();
                // Example: isLike "0" with count "7" becomes "1" and "8"; isLike "1" with count
                // "7" becomes "0" and "6".
                if (TextUtils.equals(isLike, "0")) {

                    packRankParser.setIsLike("1");
                    packRankParser.setLikeCount((zan_num + 1) + "");
                } else {

                    packRankParser.setIsLike("0");
                    packRankParser.setLikeCount((zan_num - 1) + "");
                }
                InterfaceParser interfaceParser = new InterfaceParser();
                interfaceParser.setRankType(rankType);
                // Sends isLike as it was read before the toggle, so the callback sees the state
                // that existed before this tap.
                interfaceParser.setIsLike(isLike);
                interfaceParser.setCustId(custId);
                packItemInterface.getPackItem(interfaceParser);
                // Redraws all rows so this row picks up the new icon and count from the mutated
                // item.
                notifyDataSetChanged();


            }
        });
    }

    /**
     * Holds the views of one rank_item row, looked up once when the row is inflated.
     */
    public class ViewHolder {


        public ViewHolder(View rootView) {
            pos = (TextView) rootView.findViewById(R.id.posi);
            name = (TextView) rootView.findViewById(R.id.name);
            num = (TextView) rootView.findViewById(R.id.num);

            zan_num = (TextView) rootView.findViewById(R.id.zan_num);
            zan_btn = (ImageView) rootView.findViewById(R.id.zan_btn);
            comment_num = (TextView) rootView.findViewById(R.id.comment_num);
            comment_btn = (ImageView) rootView.findViewById(R.id.comment_btn);
            headImg = (SimpleDraweeView) rootView.findViewById(R.id.headImg);


            commentL = (RelativeLayout) rootView.findViewById(R.id.comment_l);
            zanL = (RelativeLayout) rootView.findViewById(R.id.zan_l);


            this.rootView = rootView;
        }

        TextView pos;
        TextView name;
        TextView num;
        TextView zan_num;
        TextView comment_num;
        ImageView zan_btn;
        ImageView comment_btn;
        SimpleDraweeView headImg;
        RelativeLayout commentL;
        RelativeLayout zanL;

        View rootView;


    }
}
