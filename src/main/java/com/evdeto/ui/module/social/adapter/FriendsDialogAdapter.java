/*
 * Feeds a RecyclerView of people inside FriendsDialogActivity; each row shows avatar, name, sex
 * icon, distance and a follow label, plus chat and follow buttons. Chat and avatar taps leave the
 * dialog: chat opens a private conversation through ImUtil, the avatar opens a person detail
 * screen through the injected navigator, and both then finish the host activity. Follow taps flip
 * the relation in the row's FriendsParser, report it through FocusInterface and redraw the list.
 * Taps on the whole row go to an optional OnRecyclerViewItemClickListener.
 */
package com.evdeto.ui.module.social.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evdeto.R;
import com.evdeto.data.Injector;
import com.evdeto.data.api.model.socialparser.FriendsParser;
import com.evdeto.data.cache.UserCache;
import com.evdeto.data.im.ImUtil;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.module.social.FriendsDialogActivity;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FriendsDialogAdapter extends RecyclerView.Adapter<FriendsDialogAdapter.ViewHolder> implements View.OnClickListener {
    private List<FriendsParser> parserList;
    private Context mContext;
    /**
     * Optional; while it is null, row taps are ignored by onClick.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Screen width in pixels, read once in the constructor and forced onto every row's itemL so
     * that each row spans the display.
     */
    private int width;
    public static final String CUSTNAME = "custName";
    public static final String CUST_ID = "custId";
    public static final String FOLLOW_RELATION = "follow_relation";
    private FocusInterface focusInterface;

    /**
     * Filled by the inject call in the constructor; used only to open the person detail screen.
     */
    @Inject
    Navigator navigator;

    public FriendsDialogAdapter(Context mContext, List<FriendsParser> parserList, FocusInterface focusInterface) {
        this.mContext = mContext;
        this.parserList = parserList;
        this.focusInterface = focusInterface;
        // Fresco is set up before any row loads an image, and Injector fills navigator from the
        // activity graph tied to mContext.
        Fresco.initialize(mContext);
        Injector.obtainActivityGraph(mContext).inject(this);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.talk_dialog, null);
        ViewHolder viewHolder = new ViewHolder(view);
        ViewGroup.LayoutParams params = viewHolder.itemL.getLayoutParams();
        params.width = width;
        viewHolder.itemL.setLayoutParams(params);
        // The adapter itself handles whole-row taps; onClick reads the tag that onBindViewHolder
        // puts on the row.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final FriendsParser parser = parserList.get(position);
        final String headUrl = parser.getAvatar();
        final String id = parser.getId();
        String sex = parser.getSex();
        final String custName = parser.getCustName();
        String distance = parser.getDistance();
        final int followRelation = parser.getFollowRelation();
        // Any non-zero followRelation counts as followed and shows the followed label; only 0
        // shows the plain follow label.
        if (followRelation != 0) {
            holder.focus.setText("已关注");
        } else {
            holder.focus.setText("关注");
        }
        // The "!120" suffix is appended to every avatar URL. An empty or null URL clears the image,
        // so a recycled holder does not keep its previous one.
        if (!TextUtils.isEmpty(headUrl)) {
            holder.headImg.setImageURI(Uri.parse(headUrl + "!120"));
        } else {
            holder.headImg.setImageURI(null);
        }
        holder.nickName.setText(custName);
        // Only an exact "M" gives the male icon; null, empty or any other value shows the female
        // icon.
        if (TextUtils.equals(sex, "M")) {
            holder.sexIcon.setImageResource(R.mipmap.icon_male_white);
        } else {
            holder.sexIcon.setImageResource(R.mipmap.icon_female_white);
        }
        holder.distance.setText(distance);
        // The parser is kept as the row's tag so that onClick can pass it on when the row itself
        // is tapped.
        holder.itemView.setTag(parser);
        holder.chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping chat on one's own row only shows a toast. Otherwise the chat opens and
                // the host activity is finished, and the cast requires mContext to be a
                // FriendsDialogActivity.
                if (TextUtils.equals(id, UserCache.getId())) {
                    Toast.makeText(mContext, "本人不可聊天", Toast.LENGTH_SHORT).show();
                } else {
                    String custId = parser.getId();
                    String custName = parser.getCustName();
                    ImUtil.startPrivateChat(mContext, custId, custName, headUrl);
                    ((FriendsDialogActivity) mContext).finish();
                }
            }
        });
        holder.focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(id, UserCache.getId())) {
                    Toast.makeText(mContext, "本人不可关注", Toast.LENGTH_SHORT).show();
                } else {
                    // The toggle is applied locally first, but the map carries the relation as it
                    // was before the tap. A row at 0 becomes 1 and sends "0"; a row at 1 becomes 0
                    // and sends "1". notifyDataSetChanged then rebinds the rows, so the label
                    // shows the new value.
                    int isMutal = parser.getFollowRelation();
                    String custId = parser.getId();
                    if (isMutal == 0) {
                        parser.setFollowRelation(1);
                    } else {
                        parser.setFollowRelation(0);
                    }
                    Map<String, String> map = new HashMap<String, String>();
                    map.put(CUST_ID, custId);
                    map.put(FOLLOW_RELATION, isMutal + "");
                    focusInterface.getIsFocus(map);
                    notifyDataSetChanged();
                }
            }
        });
        // Avatar taps are not checked against the current user. The id goes in as the CUST_ID
        // extra before the detail screen opens, and then the dialog closes.
        holder.headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String custId = parser.getId();
                navigator.putExtra(CUST_ID, custId);
                navigator.toPerDetailsActivity();
                ((FriendsDialogActivity) mContext).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return parserList.size();
    }

    /**
     * The row's tag is the FriendsParser set in onBindViewHolder, so the id string handed on is
     * that object's toString result.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, v.getTag().toString());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String id);
    }

    public interface FocusInterface {
        void getIsFocus(Map<String, String> map);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView headImg;
        TextView distance;
        TextView focus;
        TextView chat;
        TextView nickName;
        ImageView sexIcon;
        RelativeLayout itemL;

        public ViewHolder(View view) {
            super(view);
            distance = (TextView) view.findViewById(R.id.distance_num);
            headImg = (ImageView) view.findViewById(R.id.user_img);
            focus = (TextView) view.findViewById(R.id.focus);
            chat = (TextView) view.findViewById(R.id.chat);
            nickName = (TextView) view.findViewById(R.id.nickName);
            sexIcon = (ImageView) view.findViewById(R.id.sex_icon);
            itemL = (RelativeLayout) view.findViewById(R.id.itemL);
        }
    }
}
