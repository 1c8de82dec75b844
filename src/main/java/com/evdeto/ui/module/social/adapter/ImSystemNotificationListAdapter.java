/*
 * Shows system notifications in a pull-to-refresh list and loads older pages on demand. A pull
 * calls onRefresh, which stores the id of the last message held and emits it on the
 * behaviorSubject. The next batch comes back through call, which appends it and disables pulling
 * when the batch is short of a page. getView decodes each message's content into a BaseMessage and
 * picks the row's image view by message type. Clicks go to the listener given to the constructor.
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

/**
 * 系统通知列表Adapter
 */
public class ImSystemNotificationListAdapter extends BaseAdapter implements Action1<List<Message>>,
    PullToRefreshBase.OnRefreshListener<ListView> {

  /**
   * A per-instance field here, unlike the static constant in the praise adapter. A smaller batch
   * ends paging.
   */
  public final int pageSize = 20;
  private final BehaviorSubject<Integer> behaviorSubject;
  private final PullToRefreshListView refreshListView;
  private final ImSystemNotificationListClickListener imSystemNotificationListClickListener;
  /**
   * Static, so all instances share it. The constructor sets it to -1, so this initial 1 only lasts
   * until the first adapter is built.
   */
  public static int oldestMessageId = 1;

  private List<Message> messageList;
  private SimpleDateFormat dateFormat;

  public ImSystemNotificationListAdapter(BehaviorSubject<Integer> behaviorSubject,
                             PullToRefreshListView refreshListView,
                             ImSystemNotificationListClickListener imSystemNotificationListClickListener) {
    this.behaviorSubject = behaviorSubject;
    this.refreshListView = refreshListView;
    this.imSystemNotificationListClickListener = imSystemNotificationListClickListener;
    // -1 is what onRefresh emits while no message has been loaded.
    oldestMessageId = -1;
    messageList = new ArrayList<Message>();
    dateFormat = new SimpleDateFormat("MM月dd日");

    setListener();
  }

  private void setListener() {
    refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracts one, so the row at list position 1 opens messageList index 0.
        imSystemNotificationListClickListener.onClick(messageList.get(position - 1));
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
      convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_system_notification_item, parent, false);
      viewHolder = new ViewHolder(convertView);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }

    final Message message = messageList.get(position);

    BaseMessage baseMessage = new BaseMessage(message.getContent().encode());
    // Follower messages show the sender avatar from the icon URL. Every other type hides the
    // avatar and shows the icon view, whose image is not set here. INVISIBLE keeps each view's
    // space in the layout.
    if (message.getObjectName().equals("BL:FollowerMsg")) {
      viewHolder.icon.setVisibility(View.INVISIBLE);
      viewHolder.avatar.setVisibility(View.VISIBLE);
      if (baseMessage.getIconUrl() != null) {
        viewHolder.avatar.setImageURI(Uri.parse(baseMessage.getIconUrl()));
      } else {
        viewHolder.avatar.setImageURI(null);
      }
    } else {
      viewHolder.icon.setVisibility(View.VISIBLE);
      viewHolder.avatar.setVisibility(View.INVISIBLE);
    }
    // Title and content are parsed as HTML. A null field clears the text so a recycled row keeps
    // nothing from its earlier message.
    if (baseMessage.getTitle() != null) {
      viewHolder.title.setText(Html.fromHtml(baseMessage.getTitle()));
    } else {
      viewHolder.title.setText("");
    }
    if (baseMessage.getContent() != null) {
      viewHolder.content.setText(Html.fromHtml(baseMessage.getContent()));
    } else {
      viewHolder.content.setText("");
    }
    viewHolder.date.setText(dateFormat.format(message.getSentTime()));

    return convertView;
  }

  @Override
  public void call(List<Message> messages) {
    // Appends after the rows already shown, so the last element, which onRefresh reads, comes from
    // the newest batch.
    messageList.addAll(messages);
    notifyDataSetChanged();
    // Example: a batch of 20 keeps pulling enabled, while a batch of 7 disables it, and nothing in
    // this class turns it back on.
    if (messages.size() < pageSize) {
      refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
    }
  }

  @Override
  public void onRefresh(PullToRefreshBase<ListView> refreshView) {
    Context context = refreshView.getRefreshableView().getContext();
    refreshListView.getLoadingLayoutProxy().setRefreshingLabel(
        context.getResources().getString(R.string.list_refreshing));
    refreshListView.getLoadingLayoutProxy().setPullLabel(
        context.getResources().getString(R.string.list_loading));
    refreshListView.getLoadingLayoutProxy().setReleaseLabel(
        context.getResources().getString(R.string.list_release_to_refresh));
    // An empty list leaves the id as it was, so right after construction the pull emits -1.
    if (messageList.size() > 0) {
      oldestMessageId = messageList.get(messageList.size() - 1).getMessageId();
    }
    // Emitting the id is this adapter's whole request for the next page; the result comes back
    // through call.
    behaviorSubject.onNext(oldestMessageId);
  }

  /**
   * One row's views, kept as the row's tag so recycled rows skip the view lookups.
   */
  static class ViewHolder {
    @Bind(R.id.im_notifications_icon)
    SimpleDraweeView icon;
    @Bind(R.id.im_notifications_avatar)
    SimpleDraweeView avatar;
    @Bind(R.id.im_notifications_title)
    TextView title;
    @Bind(R.id.im_notifications_content)
    TextView content;
    @Bind(R.id.im_notifications_date)
    TextView date;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }

  /**
   * Receives the Message behind a tapped row.
   */
  public interface ImSystemNotificationListClickListener {
    void onClick(Message message);
  }
}
