/*
 * Lists system notifications and loads older ones when the user pulls from the bottom. A behavior
 * subject carries the oldest message id the adapter asks for. On an IO thread the IM client
 * returns up to 20 earlier messages from the system conversation with target "-1". On the main
 * thread the batch then drops any message whose action is the main-screen link before it reaches
 * the adapter. init must run before setListener, since the pipeline needs the subject and the
 * adapter. A click forwards the message's action, with its title, content and image addresses as
 * parameters.
 */
package com.evdeto.ui.module.social;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.im.messages.BaseMessage;
import com.evdeto.data.rxjava.Funcs;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.module.social.adapter.ImSystemNotificationListAdapter;
import com.evdeto.util.ActionManager.Action;
import com.evdeto.util.ActionManager.ActionManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class ImSystemNotificationListActivity extends BaseActivity implements ImSystemNotificationListAdapter.ImSystemNotificationListClickListener {

    @Bind(R.id.system_notification_refreshListView)
    PullToRefreshListView refreshListView;

    @Inject
    RxErr rxErr;

    private ImSystemNotificationListAdapter adapter;

    private BehaviorSubject<Integer> notificationBehaviorSubject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityGraph().inject(this);
        setContentView(R.layout.activity_im_system_notification_list);

        ButterKnife.bind(this);

        init();
        setListener();

        // Sent only after subscribing, so the first page request goes through the pipeline.
        notificationBehaviorSubject.onNext(ImSystemNotificationListAdapter.oldestMessageId);
    }

    void init() {
        notificationBehaviorSubject = BehaviorSubject.create();

        adapter = new ImSystemNotificationListAdapter(notificationBehaviorSubject, refreshListView, this);
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        refreshListView.setOnRefreshListener(adapter);
        refreshListView.setAdapter(adapter);
    }

    void setListener() {
        getSubscriptions().add(
                notificationBehaviorSubject
                        .asObservable()
                        .observeOn(Schedulers.io())
                        .map(new Func1<Integer, List<Message>>() {
                            @Override
                            public List<Message> call(Integer oldestMessageId) {
                                // Unlike the praise list, this call passes no object name, so
                                // messages of any type in this conversation are returned.
                                return RongIM.getInstance().getRongIMClient()
                                        .getHistoryMessages(Conversation.ConversationType.SYSTEM, "-1", oldestMessageId, 20);
                            }
                        })
                        .delay(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Action1<List<Message>>() {
                            @Override
                            public void call(List<Message> messages) {
                                // Stops the refresh indicator before null results are filtered
                                // out, so it also ends when a fetch returns nothing.
                                refreshListView.onRefreshComplete();
                            }
                        })
                        .filter(Funcs.notNull())
                        .doOnNext(new Action1<List<Message>>() {
                            @Override
                            public void call(List<Message> messages) {
                                // Removing through the iterator lets items leave the list while it
                                // is walked; removing through the list inside this loop would
                                // throw a concurrent modification error.
                                Iterator<Message> iterator = messages.iterator();
                                while (iterator.hasNext()) {
                                    Message message = iterator.next();
                                    BaseMessage baseMessage = new BaseMessage(message.getContent().encode());
                                    if (baseMessage.getAction() != null) {
                                        // Only an exact match on this link is dropped, so a page
                                        // of 20 can show fewer rows; a message whose action is
                                        // null is kept.
                                        if (baseMessage.getAction().equals("beile://com.evdeto/main.action")) {
                                            iterator.remove();
                                        }
                                    }
                                }
                            }
                        })
                        .subscribe(adapter, rxErr.throwableErr));
    }

    @Override
    public void onClick(Message message) {
        BaseMessage baseMessage = new BaseMessage(message.getContent().encode());
        // A message with an empty or null action does nothing when clicked.
        if (!TextUtils.isEmpty(baseMessage.getAction())) {
            Action action = new Action(baseMessage.getAction());

            // These parameter names match the title, content and picUrl keys that the detail
            // activity reads from its intent.
            action.addParam("title", baseMessage.getTitle());
            action.addParam("content", baseMessage.getContent());
            action.addParam("iconUrl", baseMessage.getIconUrl());
            action.addParam("picUrl", baseMessage.getPicUrl());

            ActionManager.start(this, action);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen marks every message in this conversation as read.
        RongIM.getInstance().getRongIMClient().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, "-1");
    }
}
