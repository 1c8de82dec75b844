/*
 * Declares the follower message type by tagging BaseMessage with FOLLOWER_MSG. JSON, parcel and
 * notification handling are all inherited unchanged.
 */
package com.evdeto.data.im.messages;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * Because getNotifyId hashes this value, a new follower notification overwrites the previous one
 * instead of stacking.
 */
@MessageTag(value = MessageTypes.FOLLOWER_MSG, flag = MessageTag.ISCOUNTED)
public class FollowerMessage extends BaseMessage {

    public FollowerMessage() {
    }

    public FollowerMessage(byte[] data) {
        super(data);
    }

    public FollowerMessage(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds through the Parcel constructor, which reads fields in the order BaseMessage writes
     * them.
     */
    public static final Parcelable.Creator<FollowerMessage> CREATOR = new Parcelable.Creator<FollowerMessage>() {
        public FollowerMessage createFromParcel(Parcel source) {
            return new FollowerMessage(source);
        }

        public FollowerMessage[] newArray(int size) {
            return new FollowerMessage[size];
        }
    };

    public FollowerMessage(String title, String content, String iconUserUrl, String iconPicUrl, String action, boolean isNotification) {
        super(title, content, iconUserUrl, iconPicUrl, action, isNotification);
    }
}
