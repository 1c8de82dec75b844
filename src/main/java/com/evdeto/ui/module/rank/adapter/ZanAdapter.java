/*
 * Lists users as avatar-only rows from LikeParser items in the zan_item layout, and opens a user's
 * profile when the avatar is tapped. The list comes from the constructor or from notifyZanDatas.
 * getView both recycles rows and binds them, and the navigator injected in the constructor carries
 * the tapped user's custId.
 */
package com.evdeto.ui.module.rank.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evdeto.R;
import com.evdeto.data.Injector;
import com.evdeto.data.api.model.RankParser.LikeParser;
import com.evdeto.ui.misc.Navigator;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ZanAdapter extends BaseAdapter {

    /**
     * Never null after construction, since the constructor replaces a null argument with an empty
     * list.
     */
    private List<LikeParser> likeParsers;
    @Inject
    Navigator navigator;
    private Context mContext;


    public ZanAdapter(Context mContext, List<LikeParser> likeParsers) {
        this.mContext = mContext;
        this.likeParsers = likeParsers;
        if (likeParsers == null) {
            this.likeParsers = new ArrayList<LikeParser>();
        }
        // Prepares Fresco for the SimpleDraweeView avatars, then injects navigator for the tap
        // listener.
        Fresco.initialize(mContext);
        Injector.obtainActivityGraph(mContext).inject(this);
    }

    /**
     * Unlike the constructor, this does no null check, so callers must pass a non-null list or
     * getCount will throw.
     */
    public void notifyZanDatas(List<LikeParser> likeParsers) {
        this.likeParsers = likeParsers;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return likeParsers.size();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.zan_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Binding happens on every call, including for recycled rows, so the avatar and its
        // listener always match the current position.
        final LikeParser likeParser = likeParsers.get(position);
        String headUrl = likeParser.getAvatar();
        // An empty or null URL clears the image; otherwise "!120" is appended to the URL.
        if (!TextUtils.isEmpty(headUrl)) {
            viewHolder.headImg.setImageURI(Uri.parse(headUrl + "!120"));
        } else {
            viewHolder.headImg.setImageURI(null);
        }
        viewHolder.headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String custId = likeParser.getCustId();
                navigator.putExtra("custId", custId);
                navigator.toPerDetailsActivity();
            }
        });

        return convertView;
    }

    /**
     * Caches the avatar view of one zan_item row, found once when the row is inflated.
     */
    private class ViewHolder {


        SimpleDraweeView headImg;
        View rootView;

        public ViewHolder(View rootView) {
            headImg = (SimpleDraweeView) rootView.findViewById(R.id.zan_head_img);
            this.rootView = rootView;
        }
    }
}
