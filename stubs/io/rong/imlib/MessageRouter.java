package io.rong.imlib;

import io.rong.imlib.model.Conversation;

/**
 * Stand-in hook, not part of the Rong SDK: what the Rong server does for the stand-in client. It
 * turns a connect token into a user id and carries encoded messages between users. The default is
 * the in-process LocalMessageRouter; RongIMClient.setMessageRouter plugs in another one (e.g. one
 * that goes through the app server's stand-in).
 */
public interface MessageRouter {

    /**
     * The user id the token stands for, or null when the token is not accepted.
     */
    String resolveToken(String token);

    /**
     * Called once a client is connected as userId: from now on messages for userId go to receiver,
     * starting with any that waited while the user was offline.
     */
    void attach(String userId, Receiver receiver);

    void detach(String userId, Receiver receiver);

    /**
     * Sends one message from senderUserId to targetId. content is the encode() result of the
     * MessageTag type objectName.
     */
    void send(String senderUserId, Conversation.ConversationType type, String targetId,
              String objectName, byte[] content, long sentTime);

    interface Receiver {
        /**
         * One message for the attached user; left = how many more of the same batch follow.
         */
        void onReceived(String senderUserId, Conversation.ConversationType type, String objectName,
                        byte[] content, long sentTime, int left);
    }
}
