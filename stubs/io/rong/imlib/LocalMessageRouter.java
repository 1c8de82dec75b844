package io.rong.imlib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;

/**
 * Stand-in hook, not part of the Rong SDK: the default MessageRouter, working inside the process.
 * A token is taken as the user id itself. Messages for a connected user are handed over at once;
 * messages for a user who is not connected wait and are handed over as one batch when that user
 * connects. Anything may inject a message for a user with send, e.g. a system message from "-1".
 */
public class LocalMessageRouter implements MessageRouter {

    private final Map<String, List<Receiver>> receivers = new HashMap<>();
    private final Map<String, List<Envelope>> pending = new HashMap<>();

    @Override
    public String resolveToken(String token) {
        return token;
    }

    @Override
    public void attach(String userId, Receiver receiver) {
        List<Envelope> batch;
        synchronized (this) {
            List<Receiver> list = receivers.get(userId);
            if (list == null) {
                list = new ArrayList<>();
                receivers.put(userId, list);
            }
            if (!list.contains(receiver))
                list.add(receiver);
            batch = pending.remove(userId);
        }
        if (batch != null) {
            for (int i = 0; i < batch.size(); i++)
                batch.get(i).deliver(receiver, batch.size() - 1 - i);
        }
    }

    @Override
    public synchronized void detach(String userId, Receiver receiver) {
        List<Receiver> list = receivers.get(userId);
        if (list != null) {
            list.remove(receiver);
            if (list.isEmpty())
                receivers.remove(userId);
        }
    }

    @Override
    public void send(String senderUserId, Conversation.ConversationType type, String targetId,
                     String objectName, byte[] content, long sentTime) {
        Envelope envelope = new Envelope(senderUserId, type, objectName, content, sentTime);
        List<Receiver> targets;
        synchronized (this) {
            List<Receiver> list = receivers.get(targetId);
            if (list == null) {
                List<Envelope> queue = pending.get(targetId);
                if (queue == null) {
                    queue = new ArrayList<>();
                    pending.put(targetId, queue);
                }
                queue.add(envelope);
                return;
            }
            targets = new ArrayList<>(list);
        }
        for (Receiver receiver : targets)
            envelope.deliver(receiver, 0);
    }

    private static class Envelope {
        final String senderUserId;
        final Conversation.ConversationType type;
        final String objectName;
        final byte[] content;
        final long sentTime;

        Envelope(String senderUserId, Conversation.ConversationType type, String objectName,
                 byte[] content, long sentTime) {
            this.senderUserId = senderUserId;
            this.type = type;
            this.objectName = objectName;
            this.content = content;
            this.sentTime = sentTime;
        }

        void deliver(Receiver receiver, int left) {
            receiver.onReceived(senderUserId, type, objectName, content, sentTime, left);
        }
    }
}
