/*
 * Declares the comment message type. It is a BaseMessage subclass that adds no fields or logic and
 * only binds the COMMENT_MSG tag, so encoding, parceling and notification all come from
 * BaseMessage.
 */
package com.evdeto.data.im.messages;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * The tag value also sets getNotifyId, so comment notifications replace one another. Untagged
 * BaseMessage instances fall back to this same id.
 */
@MessageTag(value = MessageTypes.COMMENT_MSG, flag = MessageTag.ISCOUNTED)
public class CommentMessage extends BaseMessage {

    public CommentMessage() {
    }

    public CommentMessage(byte[] data) {
        super(data);
    }

    public CommentMessage(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<CommentMessage> CREATOR = new Parcelable.Creator<CommentMessage>() {
        public CommentMessage createFromParcel(Parcel source) {
            return new CommentMessage(source);
        }

        public CommentMessage[] newArray(int size) {
            return new CommentMessage[size];
        }
    };

    public CommentMessage(String title, String content, String iconUserUrl, String iconPicUrl, String action, boolean isNotification) {
        super(title, content, iconUserUrl, iconPicUrl, action, isNotification);
    }
}
