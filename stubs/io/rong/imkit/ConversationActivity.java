package io.rong.imkit;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * Stand-in for the Rong kit's private conversation screen, opened by RongIM.startPrivateChat (needs
 * a manifest entry). A plain screen built in code: the peer's name on top (android.R.id.title), the
 * stored history and newly received messages of the conversation (android.R.id.list), a text field
 * (android.R.id.edit) and a send button (android.R.id.button1) that sends the text as a
 * TextMessage. Tapping the name or a message reports a portrait click of its author to the
 * ConversationBehaviorListener. The conversation is marked read while the screen is shown.
 */
public class ConversationActivity extends Activity {

    public static final String EXTRA_TARGET_ID = "targetId";
    public static final String EXTRA_TITLE = "title";

    private static final int HISTORY_SIZE = 100;

    private final List<Message> messages = new ArrayList<>();
    private String targetId;
    private String title;
    private UserInfo targetInfo;
    private boolean resumed;

    private TextView header;
    private EditText input;
    private BaseAdapter adapter;

    private final RongIMClient.OnReceiveMessageListener observer = new RongIMClient.OnReceiveMessageListener() {
        @Override
        public boolean onReceived(final Message message, int left) {
            if (message.getConversationType() == Conversation.ConversationType.PRIVATE
                    && targetId.equals(message.getTargetId())) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        messages.add(message);
                        adapter.notifyDataSetChanged();
                        if (resumed)
                            client().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, targetId);
                    }
                });
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        targetId = getIntent().getStringExtra(EXTRA_TARGET_ID);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        targetInfo = RongIM.getInstance().getCachedUserInfo(targetId);
        setContentView(buildLayout());
        showTitle();

        List<Message> history = client().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, -1, HISTORY_SIZE);
        if (history != null) {
            Collections.reverse(history);
            messages.addAll(history);
        }
        client().addMessageObserver(observer);

        if (targetInfo == null) {
            // The app's provider may go to the network, so ask it off the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final UserInfo userInfo = RongIM.getInstance().getUserInfo(targetId);
                    if (userInfo != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                targetInfo = userInfo;
                                showTitle();
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            }).start();
        }
    }

    private View buildLayout() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        header = new TextView(this);
        header.setId(android.R.id.title);
        header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        header.setPadding(dp(16), dp(12), dp(16), dp(12));
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                portraitClick(targetUserInfo());
            }
        });
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        list.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        list.setStackFromBottom(true);
        adapter = new MessageAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Message message = messages.get(position);
                portraitClick(isMine(message) ? myUserInfo() : targetUserInfo());
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // The input bar here is only a text field and a send button, while the Rong kit's input
        // bar also offers voice input and plugins for sending images and locations.
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        input = new EditText(this);
        input.setId(android.R.id.edit);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setId(android.R.id.button1);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        bar.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private void send() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim()))
            return;
        Message message = client().sendMessage(Conversation.ConversationType.PRIVATE, targetId, TextMessage.obtain(text));
        if (message == null) {
            Toast.makeText(this, "未连接", Toast.LENGTH_SHORT).show();
            return;
        }
        messages.add(message);
        adapter.notifyDataSetChanged();
        input.setText("");
    }

    private void portraitClick(UserInfo user) {
        RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
        if (listener != null)
            listener.onUserPortraitClick(this, Conversation.ConversationType.PRIVATE, user);
    }

    private void showTitle() {
        header.setText(targetName());
        setTitle(targetName());
    }

    private String targetName() {
        if (targetInfo != null && !TextUtils.isEmpty(targetInfo.getName()))
            return targetInfo.getName();
        return TextUtils.isEmpty(title) ? targetId : title;
    }

    private UserInfo targetUserInfo() {
        return targetInfo != null ? targetInfo : new UserInfo(targetId, title, null);
    }

    private UserInfo myUserInfo() {
        UserInfo me = RongIM.getInstance().getCurrentUserInfo();
        String myId = client().getCurrentUserId();
        if (me != null && (myId == null || myId.equals(me.getUserId())))
            return me;
        return new UserInfo(myId, null, null);
    }

    private boolean isMine(Message message) {
        return !targetId.equals(message.getSenderUserId());
    }

    private static RongIMClient client() {
        return RongIMClient.getInstance();
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        client().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, targetId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        client().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, targetId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        client().removeMessageObserver(observer);
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = (TextView) convertView;
            if (row == null) {
                row = new TextView(ConversationActivity.this);
                row.setPadding(dp(16), dp(8), dp(16), dp(8));
            }
            Message message = messages.get(position);
            String name = isMine(message) ? "我" : targetName();
            // Messages other than text are shown only as their object name in brackets, such as
            // "[RC:ImgMsg]", where the Rong kit draws images, voice and locations as such.
            String body = message.getContent() instanceof TextMessage
                    ? ((TextMessage) message.getContent()).getContent()
                    : "[" + message.getObjectName() + "]";
            row.setText(name + ": " + body);
            return row;
        }
    }
}
