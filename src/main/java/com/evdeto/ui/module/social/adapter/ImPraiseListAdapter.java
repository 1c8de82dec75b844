/*
 * Shows praise messages in a pull-to-refresh list and loads older pages on demand. Each pull calls
 * onRefresh, which records the id of the last message held and emits it on the behaviorSubject.
 * The next batch comes back through call, which appends it and turns pulling off once a batch is
 * short of a page. getView builds each row from a BaseMessage decoded from the message content,
 * and item clicks go to the listener given to the constructor.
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
 * 赞消息列表Adapter
 */
public class ImPraiseListAdapter extends BaseAdapter implements Action1<List<Message>>,
    PullToRefreshBase.OnRefreshListener<ListView> {

  /**
   * A batch smaller than this is taken to mean no older messages remain.
   */
  public static final int pageSize = 20;
  private final BehaviorSubject<Integer> behaviorSubject;
  private final PullToRefreshListView refreshListView;
  private final ImPraiseListClickListener imPraiseListClickListener;
  /**
   * Static, so every instance shares it; -1 is the value emitted when nothing has been loaded yet.
   */
  public static int oldestMessageId = -1;

  private List<Message> messageList;
  private SimpleDateFormat dateFormat;

  public ImPraiseListAdapter(BehaviorSubject<Integer> behaviorSubject,
                             PullToRefreshListView refreshListView,
                             ImPraiseListClickListener imPraiseListClickListener) {
    this.behaviorSubject = behaviorSubject;
    this.refreshListView = refreshListView;
    this.imPraiseListClickListener = imPraiseListClickListener;
    // Resets the shared id so a new adapter does not start paging from another adapter's last
    // message.
    oldestMessageId = -1;
    messageList = new ArrayList<Message>();
    dateFormat = new SimpleDateFormat("MM月dd日");

    setListener();
  }

  private void setListener() {
    refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracts one from the list position, so the row at position 1 opens messageList index
        // 0.
        imPraiseListClickListener.onClick(messageList.get(position - 1));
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
      convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_praise_item, parent, false);
      viewHolder = new ViewHolder(convertView);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }

    final Message message = messageList.get(position);

    // The encoded content is decoded to read the icon URL and the text. A null field clears the
    // view so a recycled row shows nothing from its previous message.
    BaseMessage baseMessage = new BaseMessage(message.getContent().encode());
    if (baseMessage.getIconUrl() != null) {
      viewHolder.icon.setImageURI(Uri.parse(baseMessage.getIconUrl()));
    } else {
      viewHolder.icon.setImageURI(null);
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
    // Appends after the messages already shown, so the last element, which onRefresh reads, comes
    // from the newest batch.
    messageList.addAll(messages);
    notifyDataSetChanged();
    // Example: a batch of 12 is under 20, so pulling is disabled and nothing in this class turns
    // it back on. A full batch of 20 keeps pulling on.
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
    // An empty list leaves the id unchanged, so right after construction -1 is emitted.
    if (messageList.size() > 0) {
      oldestMessageId = messageList.get(messageList.size() - 1).getMessageId();
    }
    // Emitting the id is this adapter's only request for the next page; the batch arrives later
    // through call.
    behaviorSubject.onNext(oldestMessageId);
  }

  /**
   * Holds one row's views and is stored as the row's tag, so recycled rows skip the lookups.
   */
  static class ViewHolder {
    @Bind(R.id.im_praise_icon)
    SimpleDraweeView icon;
    @Bind(R.id.im_praise_content)
    TextView content;
    @Bind(R.id.im_praise_date)
    TextView date;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }

  /**
   * Receives the Message behind a tapped row.
   */
  public interface ImPraiseListClickListener {
    void onClick(Message message);
  }
}
