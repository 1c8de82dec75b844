package io.rong.imlib.model;

import android.content.Context;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.common.RLog;

/**
 * Stand-in for the Rong SDK's MessageContent: the body of a message. A registered subclass carries
 * a MessageTag, turns itself into bytes with encode() and is rebuilt by its byte[] constructor on
 * the receiving side. The sender's user info may ride along under the JSON key "user".
 */
public abstract class MessageContent implements Parcelable {

    private UserInfo userInfo;

    protected MessageContent() {
    }

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * The user info as {"id", "name", "portrait"}, or null when there is none.
     */
    public JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null)
            return null;
        JSONObject json = new JSONObject();
        try {
            json.put("id", userInfo.getUserId());
            json.putOpt("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null)
                json.put("portrait", userInfo.getPortraitUri().toString());
        } catch (JSONException e) {
            RLog.e(this, "JSONException", e.getMessage());
        }
        return json;
    }

    /**
     * Reverse of getJSONUserInfo; null when the object has no id.
     */
    public UserInfo parseJsonToUserInfo(JSONObject json) {
        String id = json.optString("id");
        if (TextUtils.isEmpty(id))
            return null;
        String portrait = json.optString("portrait");
        return new UserInfo(id, json.optString("name", null),
                TextUtils.isEmpty(portrait) ? null : Uri.parse(portrait));
    }

    /**
     * Hooks around encoding and decoding of one content type.
     */
    public static abstract class MessageHandler<T extends MessageContent> {

        public MessageHandler(Context context) {
        }

        public abstract void afterDecodeMessage(Message message, T content);

        public abstract boolean beforeEncodeMessage(Message message, T content);
    }
}
