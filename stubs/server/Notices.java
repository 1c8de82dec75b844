/* Stand-in for the app's server: the notices (the BL:* IM messages of data/im/messages) it sends an
 * account when something happens to it (a new follower, a like, a comment, a group's or a
 * withdrawal's progress). They go through the Rong stand-in's router (SocialApi.TokenRouter) as
 * system messages: comments from "-2", likes from "-3", all others from "-1" (the system
 * conversations the app's notice lists read), and wait there while the account is offline. */
package server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public final class Notices {
    static final String SYSTEM_SENDER = "-1";
    static final String COMMENT_SENDER = "-2";
    static final String PRAISE_SENDER = "-3";
    /** Opens the notice's own page (ImSystemNotificationDetailActivity) from the system list. */
    static final String DETAIL_ACTION = "beile://com.evdeto/notification.action";
    /** Opens the main screen. */
    static final String MAIN_ACTION = "beile://com.evdeto/main.action";

    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    private Notices() {
    }

    /**
     * Sends the account a notice of the given MessageTag type (MessageTypes) with these fields, the
     * keys of BaseMessage's JSON: title, content, iconUrl, picUrl, action, isNotification, extra.
     * A notice is shown as a notification unless isNotification is false; without an action it
     * opens its own page from the system list, and the main screen from the comment and like
     * lists.
     */
    public static void send(AppServer server, String toAccountId, String type, Map<String, Object> fields) {
        String sender = "BL:CommentMsg".equals(type) ? COMMENT_SENDER
                : "BL:PraiseMsg".equals(type) ? PRAISE_SENDER : SYSTEM_SENDER;
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("isNotification", true);
        body.put("action", sender.equals(SYSTEM_SENDER) ? DETAIL_ACTION : MAIN_ACTION);
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            if (field.getValue() != null && !"".equals(field.getValue())) {
                body.put(field.getKey(), field.getValue());
            }
        }
        server.log("notice " + type + " to " + toAccountId + ": " + body);
        RongIMClient.getMessageRouter().send(sender, Conversation.ConversationType.SYSTEM, toAccountId, type,
                JSON.toJson(body).getBytes(StandardCharsets.UTF_8), System.currentTimeMillis());
    }
}
