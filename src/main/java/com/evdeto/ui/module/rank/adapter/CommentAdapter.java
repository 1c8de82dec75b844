/*
 * Feeds comment records to an Android list as rows with the poster's avatar, name and comment
 * text. The constructor takes the first list, initializes Fresco and injects the Navigator, and
 * notifyCommentDatas later swaps in a new list and triggers a redraw. getView inflates a row once,
 * keeps its child views in a ViewHolder stored as the row's tag, and rebinds every field on reuse.
 * Tapping an avatar hands the poster's custId to the Navigator and opens the person details
 * screen.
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
import android.widget.TextView;

import com.evdeto.R;
import com.evdeto.data.Injector;
import com.evdeto.data.api.model.RankParser.CommentParser;
import com.evdeto.ui.misc.Navigator;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CommentAdapter extends BaseAdapter {
    private Context mContext;
    private List<CommentParser> commentParserList;
    @Inject Navigator           navigator;

    public CommentAdapter(Context context, List<CommentParser> commentParserList) {
        mContext = context;
        this.commentParserList = commentParserList;

        if (commentParserList != null) {
            new ArrayList<>();
        }

        // Fresco的初始化
        Fresco.initialize(mContext);

        Injector.obtainActivityGraph(mContext).inject(this);
    }

    public void notifyCommentDatas(List<CommentParser> commentParserList) {
        this.commentParserList = commentParserList;
        this.notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        // Calls size() on whatever list was last stored, so the list must be non-null by the time
        // the list view asks for a count.
        return commentParserList.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.comment_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final CommentParser commentParser = commentParserList.get(position);
        String headUrl = commentParser.getPostAvatar();
        String postName = commentParser.getPostName();
        String replyName = commentParser.getReplyName();
        String content = commentParser.getContent();

        if (!TextUtils.isEmpty(headUrl)) {
            // A non-empty URL gets "!120" appended before parsing; a null or empty one clears the
            // image, so a recycled row does not keep the previous poster's avatar.
            viewHolder.headImg.setImageURI(Uri.parse(headUrl + "!120"));
        } else {
            viewHolder.headImg.setImageURI(null);
        }
        viewHolder.name.setText(postName);
        // Only position 0 shows the comment icon. Other rows use INVISIBLE rather than GONE, which
        // keeps the icon's space, and both branches are set because a recycled row may come from
        // position 0.
        if (position == 0) {
            viewHolder.commentIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.commentIcon.setVisibility(View.INVISIBLE);
        }

        // A reply target prefixes the text: reply name Tom and content hi give "回复Tom:hi". Without
        // one, the content is shown alone.
        if (TextUtils.isEmpty(replyName)) {
            //没有被评论接口
            viewHolder.comment.setText(content);
        } else {
            //被评论接口
            viewHolder.comment.setText("回复" + replyName+":"+ content);
        }

        viewHolder.headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String  custId = commentParser.getPostCustId();
                // An empty or null custId makes the avatar tap do nothing; otherwise the extra is
                // put before navigating.
                if (!TextUtils.isEmpty(custId)) {
                    navigator.putExtra("custId", custId);
                    navigator.toPerDetailsActivity();
                }
            }
        });

        return convertView;
    }

    private class ViewHolder {
        TextView        name;
        TextView        comment;
        SimpleDraweeView headImg;
        ImageView commentIcon;
        View     rootView;

        public ViewHolder(View rootView) {
            this.name = (TextView) rootView.findViewById(R.id.name);
            this.comment = (TextView) rootView.findViewById(R.id.content);
            this.headImg = (SimpleDraweeView) rootView.findViewById(R.id.comment_head_img);
            this.commentIcon = (ImageView) rootView.findViewById(R.id.comment_icon);
            this.rootView = rootView;
        }

    }
}
