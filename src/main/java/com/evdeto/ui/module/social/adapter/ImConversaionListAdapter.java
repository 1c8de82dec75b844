/*
 * Lists IM conversations in a pull-to-refresh list. Each row shows the other participant's name
 * and portrait, a preview of the latest message and its date. The whole list is supplied through
 * setConversationList. Tap positions skip header rows before the conversation reaches
 * ImConversaionListClickListener. Names and portraits come from ImUtil's user info lookup for
 * whichever side is not the current user.
 */
package com.evdeto.ui.module.social.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.cache.UserCache;
import com.evdeto.data.im.ImUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImConversaionListAdapter extends BaseAdapter {
    /**
     * Starts as an immutable empty list and is replaced by an empty ArrayList in the constructor,
     * so getCount is 0 until a list is set.
     */
    private List<Conversation> conversationList = Collections.emptyList();
    private final PullToRefreshListView refreshListView;
    private final ImConversaionListClickListener imConversaionListClickListener;
    private SimpleDateFormat dateFormat;
    /**
     * The number of ListView header rows, counted once in the constructor; click positions are
     * shifted by this value, and headers added later are not counted.
     */
    private int HEADER_SIZE = 0;

    public ImConversaionListAdapter(PullToRefreshListView refreshListView,
                                    ImConversaionListClickListener imConversaionListClickListener) {
        this.refreshListView = refreshListView;
        this.imConversaionListClickListener = imConversaionListClickListener;
        HEADER_SIZE = refreshListView.getRefreshableView().getHeaderViewsCount();
        conversationList = new ArrayList<>();
        dateFormat = new SimpleDateFormat("MM月dd日");
        setListener();
    }

    private void setListener() {
        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With one header, for example, a tap at position 1 opens conversationList.get(0).
                imConversaionListClickListener.onClick(conversationList.get(position - HEADER_SIZE));
            }
        });
    }

    @Override
    public int getCount() {
        return conversationList.size();
    }

    @Override
    public Object getItem(int position) {
        return conversationList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_conversation_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Conversation conversation = conversationList.get(position);
        MessageContent messageContent = conversation.getLatestMessage();
        UserInfo userInfo;
        // If the current user sent the latest message, the other side is the target; otherwise it
        // is the sender. Either way the row shows the peer.
        if (conversation.getSenderUserId().equals(UserCache.getId())) {
            userInfo = ImUtil.getInstance().getUserInfo(conversation.getTargetId());
        } else {
            userInfo = ImUtil.getInstance().getUserInfo(conversation.getSenderUserId());
        }
        // Defaults are set first so a recycled row never keeps the previous name or portrait. A
        // null userInfo or an empty name leaves the anonymous label, while a non-null userInfo
        // always sets its portrait, even when that portrait is null.
        viewHolder.title.setText("佚名");
        viewHolder.icon.setImageURI(null);
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getName())) {
                viewHolder.title.setText(userInfo.getName());
            }
            viewHolder.icon.setImageURI(userInfo.getPortraitUri());
        }
        // Message types other than these four clear the content view.
        if (messageContent instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) messageContent;
            viewHolder.content.setText(textMessage.getContent());
        } else if (messageContent instanceof ImageMessage) {
            viewHolder.content.setText("图片");
        } else if (messageContent instanceof VoiceMessage) {
            viewHolder.content.setText("语音");
        } else if (messageContent instanceof LocationMessage) {
            viewHolder.content.setText("坐标");
        } else {
            viewHolder.content.setText("");
        }

        viewHolder.date.setText(dateFormat.format(conversation.getSentTime()));
        return convertView;
    }

    /**
     * Swaps the reference without calling notifyDataSetChanged, so callers must call it afterwards
     * for the rows to change; the given list is used directly as the backing list.
     */
    public void setConversationList(List<Conversation> conversationList) {
        this.conversationList = conversationList;
    }

    public interface ImConversaionListClickListener {
        void onClick(Conversation conversation);

    }

    static class ViewHolder {

        @Bind(R.id.im_conversation_icon)
        SimpleDraweeView icon;
        @Bind(R.id.im_conversation_title)
        TextView title;
        @Bind(R.id.im_conversation_content)
        TextView content;
        @Bind(R.id.im_conversation_date)
        TextView date;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
