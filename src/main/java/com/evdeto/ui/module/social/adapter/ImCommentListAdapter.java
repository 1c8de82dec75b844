/*
 * Shows IM comment messages in a pull-to-refresh list that loads more a page at a time. onRefresh
 * publishes the id of the last loaded message on behaviorSubject, and call appends whatever batch
 * it receives; a batch smaller than pageSize switches pulling off. getView decodes each Message
 * into a BaseMessage for icon, title and content, and adds its sent date. Item taps reach
 * ImCommentListClickListener.
 */
package com.evdeto.ui.module.social.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.im.messages.BaseMessage;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import io.rong.imlib.model.Message;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class ImCommentListAdapter extends BaseAdapter implements Action1<List<Message>>, PullToRefreshBase.OnRefreshListener<ListView> {

    /**
     * The size of a full batch; any shorter batch is taken as the last page.
     */
    public static final int pageSize = 5;
    /**
     * Static, so every instance shares it. The constructor resets it to -1, and it stays -1 until
     * a refresh finds a loaded message.
     */
    public static int oldestMessageId = -1;
    private final BehaviorSubject<Integer> behaviorSubject;
    private final PullToRefreshListView refreshListView;
    private List<Message> messageList;
    private final ImCommentListClickListener imCommentListClickListener;
    private SimpleDateFormat dateFormat;

    public ImCommentListAdapter(BehaviorSubject<Integer> behaviorSubject, PullToRefreshListView refreshListView,
                                ImCommentListClickListener imCommentListClickListener) {
        this.behaviorSubject = behaviorSubject;
        this.refreshListView = refreshListView;
        this.imCommentListClickListener = imCommentListClickListener;
        oldestMessageId = -1;
        messageList = new ArrayList<>();
        // Renders month and day only, with no year or time of day.
        dateFormat = new SimpleDateFormat("MM月dd日");
        setListener();
    }

    /**
     * The listener is set on the pull-to-refresh list itself, so its positions count the header
     * row.
     */
    private void setListener() {
        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the pull-to-refresh header occupies the first list position
                imCommentListClickListener.onClick(messageList.get(position - 1));
            }
        });
    }

    @Override
    public int getCount() {
        return messageList.size();
    }

    @Override
    public Object getItem(int position) {
        return messageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_comment_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Message message = messageList.get(position);
        // The message content is re-encoded and parsed on every bind. Any null field clears its
        // view, so a recycled row shows nothing left over from its previous message.
        BaseMessage baseMessage = new BaseMessage(message.getContent().encode());
        if (baseMessage.getIconUrl() != null) {
            viewHolder.icon.setImageURI(Uri.parse(baseMessage.getIconUrl()));
        } else {
            viewHolder.icon.setImageURI(null);
        }

        if (baseMessage.getTitle() != null) {
            // Titles may carry HTML markup, which is rendered rather than shown as raw text.
            viewHolder.title.setText(Html.fromHtml(baseMessage.getTitle()));
        } else {
            viewHolder.title.setText("");
        }

        if (baseMessage.getContent() != null) {
            viewHolder.content.setText(baseMessage.getContent());
        } else {
            viewHolder.content.setText("");
        }

        viewHolder.date.setText(dateFormat.format(message.getSentTime()));
        return convertView;
    }

    @Override
    public void call(List<Message> message) {
        //装载数据
        messageList.addAll(message);
        this.notifyDataSetChanged();
        //分页结束
        if (message.size() < pageSize) {
            refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        }

    }

    /**
     * listView下拉刷新的监听，加载更多
     */
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The loading labels are reset from string resources each time a pull starts.
        Context context = refreshView.getRefreshableView().getContext();
        refreshListView.getLoadingLayoutProxy().setRefreshingLabel(context.getResources().getString(R.string.list_refreshing));
        refreshListView.getLoadingLayoutProxy().setPullLabel(context.getResources().getString(R.string.list_loading));
        refreshListView.getLoadingLayoutProxy().setReleaseLabel(context.getResources().getString(R.string.list_release_to_refresh));
        // The last item in messageList is taken as the oldest loaded message. With an empty list
        // the static value is emitted unchanged, which is -1 after construction.
        if (messageList.size() > 0) {
            oldestMessageId = messageList.get(messageList.size() - 1).getMessageId();
        }
        behaviorSubject.onNext(oldestMessageId);
    }

    public interface ImCommentListClickListener {
        void onClick(Message message);

    }

    static class ViewHolder {

        @Bind(R.id.im_comment_icon)
        SimpleDraweeView icon;
        @Bind(R.id.im_comment_title)
        TextView title;
        @Bind(R.id.im_comment_content)
        TextView content;
        @Bind(R.id.im_comment_date)
        TextView date;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
