package io.rong.imlib.model;

/**
 * Stand-in for the Rong SDK's Conversation: one conversation of the conversation list, described by
 * its latest stored message.
 */
public class Conversation {

    public enum ConversationType {
        PRIVATE, SYSTEM
    }

    private final String targetId;
    private final MessageContent latestMessage;
    private final String senderUserId;
    private final long sentTime;

    public Conversation(String targetId, MessageContent latestMessage, String senderUserId, long sentTime) {
        this.targetId = targetId;
        this.latestMessage = latestMessage;
        this.senderUserId = senderUserId;
        this.sentTime = sentTime;
    }

    public String getTargetId() {
        return targetId;
    }

    /** Content of the latest message. */
    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    /** Sender of the latest message. */
    public String getSenderUserId() {
        return senderUserId;
    }

    /** Send time of the latest message. */
    public long getSentTime() {
        return sentTime;
    }
}
