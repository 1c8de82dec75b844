/*
 * Shows praise messages from a system conversation in a list that loads older items when the user
 * pulls from the bottom. A behavior subject carries the oldest message id the adapter wants next.
 * The IM client turns each id into up to 20 history messages on an IO thread, and the batch then
 * reaches the adapter on the main thread. onCreate must run init before setListener, because the
 * pipeline subscribes to the subject and adapter that init creates. Clicking a message starts the
 * action decoded from its content.
 */
package com.evdeto.ui.module.social;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.im.messages.BaseMessage;
import com.evdeto.data.rxjava.Funcs;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.module.social.adapter.ImPraiseListAdapter;
import com.evdeto.util.ActionManager.Action;
import com.evdeto.util.ActionManager.ActionManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class ImPraiseListActivity extends BaseActivity implements ImPraiseListAdapter.ImPraiseListClickListener {

    @Bind(R.id.praise_refreshListView)
    PullToRefreshListView praiseRefreshListView;

    @Inject
    RxErr rxErr;

    private ImPraiseListAdapter imPraiseListAdapter;

    /**
     * Carries the ids of requested pages; the adapter gets the same subject, so each pull pushes a
     * new id through the pipeline built in setListener.
     */
    private BehaviorSubject<Integer> praiseBehaviorSubject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityGraph().inject(this);
        setContentView(R.layout.activity_im_praise_list);

        ButterKnife.bind(this);

        init();
        setListener();

        // The first page is requested only after the subscription exists; a behavior subject would
        // also replay this latest id to any later subscriber.
        praiseBehaviorSubject.onNext(ImPraiseListAdapter.oldestMessageId);
    }

    void init() {
        praiseBehaviorSubject = BehaviorSubject.create();

        imPraiseListAdapter = new ImPraiseListAdapter(praiseBehaviorSubject, praiseRefreshListView, this);
        // Only pulling from the end triggers a refresh, which matches paging toward older history.
        praiseRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        praiseRefreshListView.setOnRefreshListener(imPraiseListAdapter);
        praiseRefreshListView.setAdapter(imPraiseListAdapter);
    }

    void setListener() {
        getSubscriptions().add(
                praiseBehaviorSubject
                        .asObservable()
                        .observeOn(Schedulers.io())
                        .map(new Func1<Integer, List<Message>>() {
                            @Override
                            public List<Message> call(Integer oldestMessageId) {
                                // Runs on an IO thread and asks for at most 20 messages with this
                                // object name that are older than the given id, in the system
                                // conversation with target "-3".
                                return RongIM.getInstance().getRongIMClient()
                                        .getHistoryMessages(Conversation.ConversationType.SYSTEM, "-3", "BL:PraiseMsg", oldestMessageId, 20);
                            }
                        })
                        .delay(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Action1<List<Message>>() {
                            @Override
                            public void call(List<Message> messages) {
                                // Ends the refresh spinner before the null filter, so it also
                                // stops when the client returns null and nothing reaches the
                                // adapter.
                                praiseRefreshListView.onRefreshComplete();
                            }
                        })
                        .filter(Funcs.notNull())

                        // Display to UI
                        .subscribe(imPraiseListAdapter, rxErr.throwableErr)
        );
    }

    @Override
    public void onClick(Message message) {
        // The message content is encoded and parsed into a BaseMessage so that its action can be
        // read.
        BaseMessage baseMessage = new BaseMessage(message.getContent().encode());
        ActionManager.start(this, new Action(baseMessage.getAction()));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen marks every message in this system conversation as read.
        RongIM.getInstance().getRongIMClient().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, "-3");
    }
}
