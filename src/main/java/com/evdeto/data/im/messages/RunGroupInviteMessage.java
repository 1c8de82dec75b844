/*
 * Declares the run group invite message type. It adds only the RUN_GROUP_INVITE_MSG tag to
 * BaseMessage, which supplies JSON encoding, parceling and notification posting.
 */
package com.evdeto.data.im.messages;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * The value here becomes the notification id through its hash, so a newer invite notification
 * replaces an older one.
 */
@MessageTag(value = MessageTypes.RUN_GROUP_INVITE_MSG, flag = MessageTag.ISCOUNTED)
public class RunGroupInviteMessage extends BaseMessage {

    public RunGroupInviteMessage() {
    }

    public RunGroupInviteMessage(byte[] data) {
        super(data);
    }

    public RunGroupInviteMessage(Parcel in) {
        super(in);
    }

    /**
     * Recreates invite messages from a Parcel by delegating to BaseMessage's positional read
     * order.
     */
    public static final Parcelable.Creator<RunGroupInviteMessage> CREATOR = new Parcelable.Creator<RunGroupInviteMessage>() {

        public RunGroupInviteMessage createFromParcel(Parcel source) {
            return new RunGroupInviteMessage(source);
        }

        public RunGroupInviteMessage[] newArray(int size) {
            return new RunGroupInviteMessage[size];
        }
    };

    public RunGroupInviteMessage(String title, String content, String iconUserUrl, String iconPicUrl, String action, boolean isNotification) {
        super(title, content, iconUserUrl, iconPicUrl, action, isNotification);
    }


}
