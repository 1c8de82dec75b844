/*
 * Carries an IM message payload (title, content, icon and picture URLs, an action string, a
 * notification flag, extra text and sender user info) and converts it between three forms. JSON
 * bytes go through encode and the byte-array constructor, an Android Parcel goes through
 * writeToParcel and the Parcel constructor, and a system notification is posted by
 * notificationIfNeed. Each of the two serialisation pairs must stay symmetric in keys and field
 * order. Subclasses differ only by their MessageTag, whose value also chooses the notification id,
 * so each message type keeps one notification slot. The static firstReceive flag is shared by all
 * instances and switches notifications off for every type at once.
 */
package com.evdeto.data.im.messages;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.evdeto.R;
import com.evdeto.util.ActionManager.Action;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseMessage extends MessageContent {

    private String title; //消息标题
    private String content; //消息内容
    private String iconUrl; //小图标地址
    private String picUrl; //大图标地址
    private String action; //请求action地址
    private boolean isNotification; //是否通知
    protected String extra; //附加字段

    /**
     * These key names must equal the literal keys the byte-array constructor reads ("title",
     * "content", "iconUrl", "picUrl"). Renaming one side alone makes that field vanish on decode.
     */
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String ICON_URL = "iconUrl";
    public static final String PIC_URL = "picUrl";

    /**
     * Shared by every instance and subclass. While it is true, notificationIfNeed posts nothing
     * and returns false, whatever each message's isNotification says.
     */
    public static boolean firstReceive = false;

    /**
     * Null or empty string fields are left out of the JSON rather than written as empty strings,
     * while isNotification is always written. A JSONException part way through is only logged, so
     * the returned bytes hold whatever keys were put before it.
     */
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            if (!TextUtils.isEmpty(this.title))
                jsonObj.put(TITLE, this.title);
            if (!TextUtils.isEmpty(this.content)) {
                // Content is sent with "[/uXXXX]" tokens already expanded, so the receiving
                // constructor gets real characters. For example, "hi[/u41]" is encoded as "hiA",
                // because hex 41 is code point 65.
                jsonObj.put(CONTENT, getEmotion(this.content));
            }
            if (!TextUtils.isEmpty(this.iconUrl))
                jsonObj.put(ICON_URL, this.iconUrl);
            if (!TextUtils.isEmpty(this.picUrl))
                jsonObj.put(PIC_URL, this.picUrl);
            if (!TextUtils.isEmpty(this.action))
                jsonObj.put("action", this.action);
            jsonObj.put("isNotification",this.isNotification);
            if (!TextUtils.isEmpty(this.getExtra()))
                jsonObj.put("extra", this.getExtra());
            // The user info comes from MessageContent and is added under "user" only when it is
            // present.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
        } catch (JSONException e) {
            RLog.e(this, "JSONException", e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Callers get null instead of bytes when the UTF-8 conversion fails.
            return null;
        }
    }

    // Replaces "[/uXXXX]" tokens with the character of that hex code point
    private String getEmotion(String source) {
        // The hex run may be of any length, so its range is only checked when it is converted
        // below.
        Pattern pattern = Pattern.compile("\\[/u([0-9A-Fa-f]+)\\]");
        Matcher matcher = pattern.matcher(source);
        StringBuffer sb = new StringBuffer();
        int inthex;
        while (matcher.find()) {
            String hex = matcher.group(1);
            String replacement;
            try {
                // Too many hex digits overflow int and raise NumberFormatException, and values
                // above 0x10FFFF make Character.toChars throw. Both are IllegalArgumentException,
                // so the token is kept as written; for example, "[/u110000]" stays unchanged.
                inthex = Integer.parseInt(hex, 16);
                replacement = String.valueOf(Character.toChars(inthex));
            } catch (IllegalArgumentException e) {
                replacement = matcher.group();
            }
            // quoteReplacement stops appendReplacement from reading a '$' or '\' in the produced
            // text as a group reference or escape. For example, "[/u24]" yields '$'.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        // Copies the text after the last token. With no tokens the whole source comes back
        // unchanged.
        matcher.appendTail(sb);
        RLog.d(this,"getEmotion--",sb.toString());
        return sb.toString();
    }

    /**
     * Only content is set. Every other field stays null and isNotification stays false, so encode
     * writes just content and isNotification.
     */
    public static BaseMessage obtain(String content) {
        BaseMessage model = new BaseMessage();
        model.setContent(content);
        return model;
    }


    /**
     * Reads the JSON produced by encode. Absent keys leave their fields null or false. A malformed
     * payload, or a "user" value that is not an object, is only logged, and fields set before the
     * failure are kept.
     */
    public BaseMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException ignored) {

        }

        try {
            JSONObject json = new JSONObject(jsonStr);
            if (json.has("title"))
                setTitle(json.optString("title"));
            if (json.has("content"))
                setContent(json.optString("content"));
            if (json.has("iconUrl"))
                setIconUrl(json.optString("iconUrl"));
            if (json.has("picUrl"))
                setPicUrl(json.optString("picUrl"));
            if (json.has("action"))
                setAction(json.optString("action"));
            if(json.has("isNotification"))
                setIsNotification(json.optBoolean("isNotification"));
            if (json.has("extra"))
                setExtra(json.optString("extra"));
            if (json.has("user"))
                setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));

        } catch (JSONException ex) {
            RLog.e(this, "JSONException", ex.getMessage());
        }

    }


    /**
     * No file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the subclasses' no-arg constructors and leaves every field unset.
     */
    protected BaseMessage() {
    }

    /**
     * The order here must match the Parcel constructor exactly, because values are read back by
     * position. The boolean is written as 1 or 0.
     */
    public void writeToParcel(Parcel dest, int flags) {

        ParcelUtils.writeToParcel(dest, this.title);
        ParcelUtils.writeToParcel(dest, this.content);
        ParcelUtils.writeToParcel(dest, this.iconUrl);
        ParcelUtils.writeToParcel(dest, this.picUrl);
        ParcelUtils.writeToParcel(dest, this.action);
        ParcelUtils.writeToParcel(dest, isNotification ? 1 : 0);
        ParcelUtils.writeToParcel(dest,this.getExtra());
        ParcelUtils.writeToParcel(dest,this.getUserInfo());
    }

    public BaseMessage(Parcel in) {
        setTitle(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setIconUrl(ParcelUtils.readFromParcel(in));
        setPicUrl(ParcelUtils.readFromParcel(in));
        setAction(ParcelUtils.readFromParcel(in));
        // Any stored value other than 1 reads back as false.
        this.isNotification = ParcelUtils.readIntFromParcel(in) == 1;
        setExtra(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in,UserInfo.class));
    }

    /**
     * extra and the user info are not set here and stay null.
     */
    public BaseMessage(String title, String content, String iconUrl, String picUrl,  String action, boolean isNotification) {
        this.title = title;
        this.content = content;
        this.iconUrl = iconUrl;
        this.picUrl = picUrl;
        this.action = action;
        this.isNotification = isNotification;
    }

    /**
     * Posts a system notification only when this message has isNotification set and firstReceive
     * is false. Returns whether it posted.
     */
    public boolean notificationIfNeed(Context context) {
        if (isNotification && !firstReceive) {
            Action mAction = new Action(action);
            // Action.build() turns the action string into the VIEW Uri, and each entry of its
            // params map is also copied into the intent as a string extra.
            Intent notifyIntent = new Intent(Intent.ACTION_VIEW, mAction.build());
            Iterator<Map.Entry<String, String>> iter = mAction.params.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                notifyIntent.putExtra(entry.getKey(), entry.getValue());
            }
            // Request code 0 with FLAG_CANCEL_CURRENT cancels an existing PendingIntent that
            // matches this intent before the new one is created.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_CANCEL_CURRENT);


            // Title and content are parsed as HTML, with null treated as empty text.
            Notification notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.app_icon)
                    .setContentTitle(Html.fromHtml(getTitle() == null ? "" : getTitle()))
                    .setContentText(Html.fromHtml(getContent() == null ? "" : getContent()))
                    .setContentIntent(contentIntent).build();


            // Subclasses may override getRemoteViews to supply a custom layout. The base version
            // returns null, which keeps the builder's default view.
            RemoteViews remoteViews = getRemoteViews(context);

            if (remoteViews != null) {
                notification.contentView = remoteViews;
            }

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // The id depends only on the message type, so a new message of one type replaces the
            // notification left by the previous message of that type.
            notificationManager.notify(getNotifyId(), notification);

            return true;
        } else {
            return false;
        }
    }

    /**
     * Hashes the class's MessageTag value. BaseMessage itself has no tag, so it falls back to the
     * COMMENT_MSG hash and shares CommentMessage's notification id.
     */
    public int getNotifyId() {
        MessageTag tag = getClass().getAnnotation(MessageTag.class);
        if (tag == null || null == tag.value())
            return MessageTypes.COMMENT_MSG.hashCode();
        return tag.value().hashCode();
    }

    public RemoteViews getRemoteViews(Context context) {
        return null;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public boolean isNotification() {
        return isNotification;
    }

    public void setIsNotification(boolean isNotification){
        this.isNotification = isNotification;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
