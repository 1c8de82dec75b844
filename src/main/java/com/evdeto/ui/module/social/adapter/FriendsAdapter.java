/*
 * Backs a ListView of nearby people. The constructor takes the first person list out of a
 * FriendsListParser, and notifyDatas appends later pages to that same list. getView binds avatar,
 * name and address into recycled rows. Each row's add icon reports its person and position through
 * AddInterface, so the owner decides what adding means.
 */
package com.evdeto.ui.module.social.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdeto.R;
import com.evdeto.data.api.model.socialparser.FriendsListParser;
import com.evdeto.data.api.model.socialparser.FriendsParser;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class FriendsAdapter extends BaseAdapter {
    /**
     * The single backing list for every row; it is never null after construction and only grows.
     */
    private List<FriendsParser> parserList;
    private FriendsListParser friendsListParser;
    private Context mContext;
    /**
     * Holds whichever person was bound most recently; the click listener does not read it and
     * looks up its item by position instead.
     */
    private FriendsParser friendsParser;
    private AddInterface addInterface;

    public FriendsAdapter(Context context, FriendsListParser friendsListParser,
                          AddInterface addInterface) {
        mContext = context;
        this.friendsListParser = friendsListParser;
        this.addInterface = addInterface;
        // A null argument is replaced only for reading the list; the friendsListParser field still
        // holds the value passed in. A missing person list also becomes empty, so getCount returns
        // 0 instead of failing.
        if (friendsListParser == null) {
            friendsListParser = new FriendsListParser();
        }
        parserList = friendsListParser.getNearbyPersonList();
        if (parserList == null) {
            parserList = new ArrayList<>();
        }
    }

    /**
     * Appends rather than replaces, so each call adds a page after the rows already shown. A null
     * parser or null list is ignored and triggers no refresh.
     */
    public void notifyDatas(FriendsListParser friendsListParser) {
        if (friendsListParser != null && friendsListParser.getNearbyPersonList() != null) {
            parserList.addAll(friendsListParser.getNearbyPersonList());
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return parserList.size();
    }

    @Override
    public Object getItem(int position) {
        return parserList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // The holder is stored as the view's tag, so recycled views skip these findViewById
            // lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.friends_item, null);
            viewHolder.addIcon = (ImageView) convertView.findViewById(R.id.add_friends);
            viewHolder.friendImg = (SimpleDraweeView) convertView.findViewById(R.id.friendImg);
            viewHolder.address = (TextView) convertView.findViewById(R.id.address);
            viewHolder.nickName = (TextView) convertView.findViewById(R.id.nick_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        friendsParser = parserList.get(position);
        viewHolder.friendImg.setImageURI(Uri.parse(friendsParser.getAvatar()));
        viewHolder.nickName.setText(friendsParser.getCustName());
        viewHolder.address.setText(friendsParser.getAddress());
        // A new listener is set on every bind so that a recycled row reports its current position,
        // not the one it was created for.
        viewHolder.addIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addInterface.addFocus(parserList.get(position), position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        SimpleDraweeView friendImg;
        TextView nickName;
        TextView address;
        ImageView addIcon;
    }

    public interface AddInterface {
        void addFocus(FriendsParser friendsParser, int position);
    }
}
