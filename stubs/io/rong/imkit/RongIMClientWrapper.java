package io.rong.imkit;

import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * Stand-in for the Rong kit's RongIMClientWrapper: the kit's view of the IM client
 * (RongIM.getRongIMClient()); every call goes to RongIMClient.
 */
public class RongIMClientWrapper {

    private final RongIMClient client;

    RongIMClientWrapper(RongIMClient client) {
        this.client = client;
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public void disconnect() {
        client.disconnect();
    }

    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId,
                                            int oldestMessageId, int count) {
        return client.getHistoryMessages(type, targetId, oldestMessageId, count);
    }

    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId,
                                            String objectName, int oldestMessageId, int count) {
        return client.getHistoryMessages(type, targetId, objectName, oldestMessageId, count);
    }

    public List<Conversation> getConversationList(Conversation.ConversationType... types) {
        return client.getConversationList(types);
    }

    public int getTotalUnreadCount() {
        return client.getTotalUnreadCount();
    }

    public int getUnreadCount(Conversation.ConversationType type, String targetId) {
        return client.getUnreadCount(type, targetId);
    }

    public boolean clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        return client.clearMessagesUnreadStatus(type, targetId);
    }

    public void setNotificationQuietHours(String startTime, int spanMinutes,
                                          RongIMClient.OperationCallback callback) {
        client.setNotificationQuietHours(startTime, spanMinutes, callback);
    }

    public void removeNotificationQuietHours(RongIMClient.OperationCallback callback) {
        client.removeNotificationQuietHours(callback);
    }

    public void getNotificationQuietHours(RongIMClient.GetNotificationQuietHoursCallback callback) {
        client.getNotificationQuietHours(callback);
    }
}
