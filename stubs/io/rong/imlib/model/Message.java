package io.rong.imlib.model;

/**
 * Stand-in for the Rong SDK's Message: one stored or received message. The target id is the other
 * side of the conversation as seen by the local user (the peer of a private chat, or the id of a
 * system conversation), the sender id is whoever wrote it.
 */
public class Message {

    private final int messageId;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String senderUserId;
    private final String objectName;
    private final MessageContent content;
    private final long sentTime;

    public Message(int messageId, Conversation.ConversationType conversationType, String targetId,
                   String senderUserId, String objectName, MessageContent content, long sentTime) {
        this.messageId = messageId;
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.objectName = objectName;
        this.content = content;
        this.sentTime = sentTime;
    }

    /** Local id, growing with each stored message; 0 for messages that are not stored. */
    public int getMessageId() {
        return messageId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    /** The MessageTag value of the content type, e.g. "RC:TxtMsg". */
    public String getObjectName() {
        return objectName;
    }

    public MessageContent getContent() {
        return content;
    }

    public long getSentTime() {
        return sentTime;
    }
}
