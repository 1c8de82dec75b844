package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.common.RLog;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;
import io.rong.notification.PushNotificationMessage;

/**
 * Stand-in for the Rong SDK's RongIMClient: the IM client itself, kept in this process. connect
 * turns the token into a user id through the MessageRouter (see there); messages travel between
 * users as MessageTag name plus encode() bytes and are rebuilt through the registered type's
 * byte[] constructor. Each user has an in-memory store with the message history, unread counts
 * and notification quiet hours. Callbacks are posted to the main thread; received messages are
 * reported on the thread the router delivers them on.
 */
public class RongIMClient {

    private static RongIMClient sInstance;

    private static final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private static MessageRouter messageRouter = new LocalMessageRouter();
    private static ConnectionStatusListener connectionStatusListener;
    private static OnReceiveMessageListener onReceiveMessageListener;
    private static OnReceivePushMessageListener onReceivePushMessageListener;

    static {
        registerMessageType(TextMessage.class);
        registerMessageType(ImageMessage.class);
        registerMessageType(VoiceMessage.class);
        registerMessageType(LocationMessage.class);
    }

    private final Map<String, Store> stores = new HashMap<>();
    private final List<OnReceiveMessageListener> messageObservers = new CopyOnWriteArrayList<>();
    private String currentUserId;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;

    private final MessageRouter.Receiver receiver = new MessageRouter.Receiver() {
        @Override
        public void onReceived(String senderUserId, Conversation.ConversationType type, String objectName,
                               byte[] content, long sentTime, int left) {
            receive(senderUserId, type, objectName, content, sentTime, left);
        }
    };

    private RongIMClient() {
    }

    public static synchronized RongIMClient getInstance() {
        if (sInstance == null)
            sInstance = new RongIMClient();
        return sInstance;
    }

    /**
     * Makes a content type known by its MessageTag value, so received messages of that name are
     * decoded with its byte[] constructor.
     */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null)
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        synchronized (messageTypes) {
            messageTypes.put(tag.value(), type);
        }
    }

    /**
     * Stand-in hook: replaces the in-process router. Set it before connecting.
     */
    public static void setMessageRouter(MessageRouter router) {
        messageRouter = router;
    }

    public static MessageRouter getMessageRouter() {
        return messageRouter;
    }

    public static RongIMClient connect(String token, ConnectCallback callback) {
        RongIMClient client = getInstance();
        client.doConnect(token, callback);
        return client;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        onReceiveMessageListener = listener;
    }

    /**
     * The stand-in has no push channel, so the listener is only kept.
     */
    public static void setOnReceivePushMessageListener(OnReceivePushMessageListener listener) {
        onReceivePushMessageListener = listener;
    }

    /**
     * Push click statistics; the stand-in only logs them.
     */
    public static void recordNotificationEvent(String pushId) {
        RLog.d(null, "RongIMClient", "notification clicked, pushId=" + pushId);
    }

    private void doConnect(String token, final ConnectCallback callback) {
        if (getCurrentUserId() != null)
            disconnect();
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        final String userId = TextUtils.isEmpty(token) ? null : messageRouter.resolveToken(token);
        if (TextUtils.isEmpty(userId)) {
            setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onTokenIncorrect();
                }
            });
            return;
        }
        synchronized (this) {
            currentUserId = userId;
            if (!stores.containsKey(userId))
                stores.put(userId, new Store());
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(userId);
                // Messages that waited while offline follow the success callback, unless the
                // callback disconnected again.
                if (userId.equals(getCurrentUserId()))
                    messageRouter.attach(userId, receiver);
            }
        });
    }

    public void disconnect() {
        String userId;
        synchronized (this) {
            userId = currentUserId;
            currentUserId = null;
        }
        if (userId != null)
            messageRouter.detach(userId, receiver);
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        if (status == newStatus)
            return;
        status = newStatus;
        ConnectionStatusListener listener = connectionStatusListener;
        if (listener != null)
            listener.onChanged(newStatus);
    }

    /**
     * Stand-in hook for the kit's conversation screen: hears every received message, after the
     * app's listener. The return value is ignored.
     */
    public void addMessageObserver(OnReceiveMessageListener observer) {
        messageObservers.add(observer);
    }

    public void removeMessageObserver(OnReceiveMessageListener observer) {
        messageObservers.remove(observer);
    }

    private void receive(String senderUserId, Conversation.ConversationType type, String objectName,
                         byte[] content, long sentTime, int left) {
        Class<? extends MessageContent> cls;
        synchronized (messageTypes) {
            cls = messageTypes.get(objectName);
        }
        if (cls == null) {
            RLog.e(this, "RongIMClient", "unregistered message type " + objectName);
            return;
        }
        MessageContent messageContent;
        try {
            messageContent = cls.getConstructor(byte[].class).newInstance((Object) content);
        } catch (Exception e) {
            RLog.e(this, "RongIMClient", "cannot decode " + objectName + ": " + e);
            return;
        }
        Message message;
        synchronized (this) {
            Store store = currentStore();
            if (store == null)
                return;
            // The other side of a received message is its sender: the peer of a private chat or the
            // id of a system conversation.
            message = store.add(type, senderUserId, senderUserId, objectName, messageContent, sentTime, true);
        }
        OnReceiveMessageListener listener = onReceiveMessageListener;
        if (listener != null)
            listener.onReceived(message, left);
        for (OnReceiveMessageListener observer : messageObservers)
            observer.onReceived(message, left);
    }

    /**
     * Stores the message in the local history and hands it to the router. Returns the stored
     * message, or null when not connected.
     */
    public Message sendMessage(Conversation.ConversationType type, String targetId, MessageContent content) {
        String objectName = content.getClass().getAnnotation(MessageTag.class).value();
        long sentTime = System.currentTimeMillis();
        String userId;
        Message message;
        synchronized (this) {
            Store store = currentStore();
            if (store == null)
                return null;
            userId = currentUserId;
            message = store.add(type, targetId, userId, objectName, content, sentTime, false);
        }
        messageRouter.send(userId, type, targetId, objectName, content.encode(), sentTime);
        return message;
    }

    /**
     * Up to count messages of the conversation, newest first, older than oldestMessageId (-1:
     * from the newest). Null when not connected.
     */
    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId,
                                            int oldestMessageId, int count) {
        return getHistoryMessages(type, targetId, null, oldestMessageId, count);
    }

    /**
     * As above, limited to messages of one MessageTag name.
     */
    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId,
                                                         String objectName, int oldestMessageId, int count) {
        Store store = currentStore();
        if (store == null)
            return null;
        List<Message> result = new ArrayList<>();
        for (int i = store.messages.size() - 1; i >= 0 && result.size() < count; i--) {
            Message message = store.messages.get(i);
            if (message.getConversationType() == type && message.getTargetId().equals(targetId)
                    && (objectName == null || objectName.equals(message.getObjectName()))
                    && (oldestMessageId <= 0 || message.getMessageId() < oldestMessageId))
                result.add(message);
        }
        return result;
    }

    /**
     * One entry per conversation of the given types (all types if none given), latest first.
     * Null when not connected.
     */
    public synchronized List<Conversation> getConversationList(Conversation.ConversationType... types) {
        Store store = currentStore();
        if (store == null)
            return null;
        List<Conversation.ConversationType> wanted = new ArrayList<>();
        Collections.addAll(wanted, types);
        Map<String, Message> latest = new LinkedHashMap<>();
        for (Message message : store.messages) {
            if (wanted.isEmpty() || wanted.contains(message.getConversationType()))
                latest.put(key(message.getConversationType(), message.getTargetId()), message);
        }
        List<Message> messages = new ArrayList<>(latest.values());
        Collections.sort(messages, new Comparator<Message>() {
            @Override
            public int compare(Message a, Message b) {
                return b.getMessageId() - a.getMessageId();
            }
        });
        List<Conversation> result = new ArrayList<>();
        for (Message message : messages)
            result.add(new Conversation(message.getTargetId(), message.getContent(),
                    message.getSenderUserId(), message.getSentTime()));
        return result;
    }

    public synchronized int getTotalUnreadCount() {
        Store store = currentStore();
        int total = 0;
        if (store != null) {
            for (int count : store.unread.values())
                total += count;
        }
        return total;
    }

    public synchronized int getUnreadCount(Conversation.ConversationType type, String targetId) {
        Store store = currentStore();
        if (store == null)
            return 0;
        Integer count = store.unread.get(key(type, targetId));
        return count == null ? 0 : count;
    }

    /**
     * Marks the conversation read. False when not connected.
     */
    public synchronized boolean clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        Store store = currentStore();
        if (store == null)
            return false;
        store.unread.remove(key(type, targetId));
        return true;
    }

    /**
     * Quiet hours start at startTime ("HH:mm:ss") and last spanMinutes. Fails with
     * RC_NET_UNAVAILABLE when not connected.
     */
    public void setNotificationQuietHours(String startTime, int spanMinutes, final OperationCallback callback) {
        boolean done;
        synchronized (this) {
            Store store = currentStore();
            done = store != null;
            if (done) {
                store.quietStartTime = startTime;
                store.quietSpanMinutes = spanMinutes;
            }
        }
        finish(done, callback);
    }

    public void removeNotificationQuietHours(final OperationCallback callback) {
        boolean done;
        synchronized (this) {
            Store store = currentStore();
            done = store != null;
            if (done) {
                store.quietStartTime = null;
                store.quietSpanMinutes = 0;
            }
        }
        finish(done, callback);
    }

    /**
     * Reports the current quiet hours; (null, 0) when none are set.
     */
    public void getNotificationQuietHours(final GetNotificationQuietHoursCallback callback) {
        final Store store;
        final String startTime;
        final int spanMinutes;
        synchronized (this) {
            store = currentStore();
            startTime = store == null ? null : store.quietStartTime;
            spanMinutes = store == null ? 0 : store.quietSpanMinutes;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (store == null)
                    callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
                else
                    callback.onSuccess(startTime, spanMinutes);
            }
        });
    }

    private void finish(final boolean done, final OperationCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (done)
                    callback.onSuccess();
                else
                    callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
            }
        });
    }

    private Store currentStore() {
        return currentUserId == null ? null : stores.get(currentUserId);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.name() + "/" + targetId;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * History, unread counts and quiet hours of one user.
     */
    private static class Store {
        final List<Message> messages = new ArrayList<>();
        final Map<String, Integer> unread = new HashMap<>();
        int lastMessageId;
        String quietStartTime;
        int quietSpanMinutes;

        /**
         * Stores the message if its type is persisted (and counts it unread if it is a counted,
         * received one); a message that is not stored gets id 0.
         */
        Message add(Conversation.ConversationType type, String targetId, String senderUserId, String objectName,
                    MessageContent content, long sentTime, boolean received) {
            MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
            int flag = tag == null ? MessageTag.NONE : tag.flag();
            if ((flag & MessageTag.ISPERSISTED) == 0)
                return new Message(0, type, targetId, senderUserId, objectName, content, sentTime);
            Message message = new Message(++lastMessageId, type, targetId, senderUserId, objectName, content, sentTime);
            messages.add(message);
            if (received && (flag & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED) {
                Integer count = unread.get(key(type, targetId));
                unread.put(key(type, targetId), count == null ? 1 : count + 1);
            }
            return message;
        }
    }

    public enum ErrorCode {
        /** The client is not connected. */
        RC_NET_UNAVAILABLE
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /**
     * onSuccess gets the connected user id; a token the router does not accept gives
     * onTokenIncorrect.
     */
    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class GetNotificationQuietHoursCallback {
        public abstract void onSuccess(String startTime, int spanMinutes);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface ConnectionStatusListener {

        enum ConnectionStatus {
            CONNECTING, CONNECTED, DISCONNECTED
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {
        /**
         * @param left how many more messages of the same batch follow
         */
        boolean onReceived(Message message, int left);
    }

    public interface OnReceivePushMessageListener {
        boolean onReceivePushMessage(PushNotificationMessage message);
    }
}
