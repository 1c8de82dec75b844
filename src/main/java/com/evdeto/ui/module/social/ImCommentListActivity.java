/*
 * Shows comment messages from a system conversation in a pull-to-refresh list, loaded in pages of
 * five. A BehaviorSubject carries the oldest message id to page from. Each value fetches history
 * on the io scheduler, waits 500 ms, then on the main thread stops the refresh indicator and hands
 * non-null lists to the adapter. The adapter is also given the subject and is the list's refresh
 * listener. onPause marks the conversation read, and a tapped message is decoded into an action
 * that is started.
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
import com.evdeto.ui.module.social.adapter.ImCommentListAdapter;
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

public class ImCommentListActivity extends BaseActivity implements ImCommentListAdapter.ImCommentListClickListener{
    private ImCommentListAdapter imCommentListAdapter;
    @Bind(R.id.comment_refreshListView)
    PullToRefreshListView commentRefreshListView;
    /**
     * Created in init, so init must run before setListener subscribes to it or that call hits
     * null.
     */
    private BehaviorSubject<Integer> commentMsgSubject;

    @Inject
    RxErr rxErr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because setListener reads rxErr.throwableErr.
        getActivityGraph().inject(this);

        setContentView(R.layout.activity_im_comment_list);
        // Binding must precede init, which passes commentRefreshListView to the adapter.
        ButterKnife.bind(this);
        init();
        setListener();
        /*
        * 初始化第一页历史消息
        * */
        commentMsgSubject.onNext(ImCommentListAdapter.oldestMessageId);
    }

    void init() {
        commentMsgSubject = BehaviorSubject.create();
        imCommentListAdapter = new ImCommentListAdapter(commentMsgSubject, commentRefreshListView, this);
        // Only pulling at the bottom end starts a refresh, matching loading of further, older
        // pages.
        commentRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        commentRefreshListView.setOnRefreshListener(imCommentListAdapter);
        commentRefreshListView.setAdapter(imCommentListAdapter);
    }

    void setListener() {

        // The subscription is added to the activity's subscription set rather than kept here.
        getSubscriptions().add(
                commentMsgSubject.asObservable().observeOn(Schedulers.io()).map(new Func1<Integer, List<Message>>() {
                    @Override
                    public List<Message> call(Integer oldestMessageId) {
                        // Page size: each emitted id yields at most five messages.
                        int size = 5;
                        // Asks the IM client for up to size messages older than oldestMessageId in
                        // this system conversation, limited to the given object name. The same
                        // target id is the one cleared in onPause.
                        return RongIM.getInstance().getRongIMClient().getHistoryMessages(Conversation.ConversationType.SYSTEM, "-2", "BL:CommentMsg", oldestMessageId, size);
                    }
                }).delay(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<List<Message>>() {
                    @Override
                    public void call(List<Message> messages) {
                        //上拉时, 因为服务器查询太快,pullRefresh加载条一闪 体验不爽, 所以这里设置500ms后回调pullRefresh
                        // This runs before the null filter, so the loading bar stops even when no
                        // list comes back.
                        commentRefreshListView.onRefreshComplete();
                    }
                }).filter(Funcs.notNull())
                        .subscribe(imCommentListAdapter, rxErr.throwableErr));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Clearing unread status on every pause means leaving the screen counts all its comments
        // as read.
        super.onPause();
        /*把系统评论消息标记为已读*/
        RongIM.getInstance().getRongIMClient().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, "-2");
    }

    @Override
    public void onClick(Message message) {
        // The message content is encoded back to bytes and re-parsed as a BaseMessage so its
        // action field can be read.
        BaseMessage baseMessage = new BaseMessage(message.getContent().encode());
        ActionManager.start(this, new Action(baseMessage.getAction()));
    }
}
