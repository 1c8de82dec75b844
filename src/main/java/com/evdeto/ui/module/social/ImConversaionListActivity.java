/*
 * Runs the message screen: three fixed rows for the system, comment and praise conversations, each
 * with an unread badge, above a list of private IM conversations. onCreate injects the
 * dependencies, binds the views and attaches the adapter. Each onResume rereads the unread counts
 * and the private list from the RongIM client and passes the list to loadConversations, which
 * requests peer info before handing the list to the adapter. A tap on a private conversation opens
 * a chat, and a tap on a fixed row goes through the Navigator.
 */
package com.evdeto.ui.module.social;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evdeto.R;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.model.PersonalParser.SimpleCustInfoListParser;
import com.evdeto.data.im.ImUtil;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.module.social.adapter.ImConversaionListAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import io.rong.imkit.RongIM;
import io.rong.imkit.RongIMClientWrapper;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * IM 会话列表: entries for the system notifications ("-1"), comments ("-2") and praises ("-3")
 * conversations with their unread counts, then the private conversations, latest first. The
 * names and avatars of all peers are fetched in one request before the list is shown, so the
 * adapter finds them in ImUtil's cache.
 */
public class ImConversaionListActivity extends BaseActivity implements ImConversaionListAdapter.ImConversaionListClickListener, View.OnClickListener {

    /**
     * Set by ImConversaionListActivity_MembersInjector during getActivityGraph().inject(this), so
     * it is null until onCreate has run that call.
     */
    @Inject
    PersonalAPI personalAPI;
    @Inject
    RxCompenent rxCompenent;
    @Inject
    Navigator navigator;

    /**
     * Bound with findViewById in onCreate. The three unread views are updated by setUnread on
     * every onResume.
     */
    PullToRefreshListView refreshListView;
    TextView systemUnread;
    TextView commentUnread;
    TextView praiseUnread;

    /**
     * Created once in onCreate. showConversations replaces its list and refreshes it.
     */
    private ImConversaionListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before anything that uses personalAPI, rxCompenent or navigator,
        // which includes onResume and the click handlers.
        getActivityGraph().inject(this);
        setContentView(R.layout.activity_im_conversation_list);
        setTitle("消息");

        refreshListView = (PullToRefreshListView) findViewById(R.id.im_conversation_list_refreshListView);
        systemUnread = (TextView) findViewById(R.id.im_conversation_list_system_unread);
        commentUnread = (TextView) findViewById(R.id.im_conversation_list_comment_unread);
        praiseUnread = (TextView) findViewById(R.id.im_conversation_list_praise_unread);
        findViewById(R.id.im_conversation_list_system_layout).setOnClickListener(this);
        findViewById(R.id.im_conversation_list_comment_layout).setOnClickListener(this);
        findViewById(R.id.im_conversation_list_praise_layout).setOnClickListener(this);

        // The list is read from the local IM store on every resume, so there is nothing to pull.
        refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // The activity passes itself as the row click listener, so taps on a private conversation
        // arrive at onClick(Conversation).
        adapter = new ImConversaionListAdapter(refreshListView, this);
        refreshListView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts and the private conversation list are read from this client on each resume, so
        // returning from a chat shows current numbers.
        RongIMClientWrapper client = RongIM.getInstance().getRongIMClient();
        // The three fixed conversations are looked up as SYSTEM conversations under the target ids
        // "-1", "-2" and "-3".
        setUnread(systemUnread, client.getUnreadCount(Conversation.ConversationType.SYSTEM, "-1"));
        setUnread(commentUnread, client.getUnreadCount(Conversation.ConversationType.SYSTEM, "-2"));
        setUnread(praiseUnread, client.getUnreadCount(Conversation.ConversationType.SYSTEM, "-3"));
        // The list from the client may be null; loadConversations treats null as empty.
        loadConversations(client.getConversationList(Conversation.ConversationType.PRIVATE));
    }

    /**
     * A positive count is shown as its decimal text, for example 3 shows "3". Zero or below hides
     * the view with GONE, so it takes no space.
     */
    private void setUnread(TextView view, int count) {
        if (count > 0) {
            view.setText(String.valueOf(count));
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * A null list (IM not connected) shows as empty.
     */
    void loadConversations(List<Conversation> conversations) {
        // With an empty list there is no one to look up, so the list is shown at once and no
        // request is made.
        final List<Conversation> list = conversations == null ? new ArrayList<Conversation>() : conversations;
        if (list.isEmpty()) {
            showConversations(list);
            return;
        }
        // custIds 以逗号分隔
        StringBuilder custIds = new StringBuilder();
        // Target ids "12" and "34" give "12,34". The comma is appended only when the builder
        // already holds an id, so there is no leading comma.
        for (Conversation conversation : list) {
            if (custIds.length() > 0)
                custIds.append(',');
            custIds.append(conversation.getTargetId());
        }
        // The list is shown once the request ends, whether or not it brought the user info.
        getSubscriptions().add(personalAPI.getSimpleCustInfoList(custIds.toString(), "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<SimpleCustInfoListParser>applyErrProcess())
                .compose(rxCompenent.<SimpleCustInfoListParser>applySuccessProcess())
                .subscribe(new RxSubscriber<SimpleCustInfoListParser>() {
                    @Override
                    public void onNext(SimpleCustInfoListParser data) {
                        super.onNext(data);
                        // User info is cached before onCompleted shows the list, so the adapter
                        // can look up names and avatars when it binds rows.
                        ImUtil.getInstance().addUserInfo(data);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The same final list captured above is shown, whatever the response
                        // contained.
                        showConversations(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the list is still shown. Peers without cached info are then
                        // left to whatever the adapter does when a lookup misses.
                        showConversations(list);
                    }
                }));
    }

    /**
     * Replaces the adapter's whole list and redraws; an empty list clears the rows.
     */
    private void showConversations(List<Conversation> list) {
        adapter.setConversationList(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(Conversation conversation) {
        // Uses the cached user info when there is one, so the chat opens with that info. Otherwise
        // it opens by target id alone with a null title.
        UserInfo userInfo = ImUtil.getInstance().getUserInfo(conversation.getTargetId());
        if (userInfo != null) {
            ImUtil.startPrivateChat(this, userInfo);
        } else {
            RongIM.getInstance().startPrivateChat(this, conversation.getTargetId(), null);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the three fixed row layouts are registered with this listener in onCreate; any
        // other id does nothing.
        switch (v.getId()) {
            case R.id.im_conversation_list_system_layout:
                navigator.toImSystemNotificationListActivity();
                break;
            case R.id.im_conversation_list_comment_layout:
                navigator.toImCommentListActivity();
                break;
            case R.id.im_conversation_list_praise_layout:
                navigator.toImPraiseListActivity();
                break;
            default:
                break;
        }
    }
}
