/*
 * Declares the run group start message type. It binds RUN_GROUP_START_MSG to BaseMessage, and
 * every constructor forwards to the parent without extra work.
 */
package com.evdeto.data.im.messages;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * The tag's hash is this type's notification id, so only the latest start notification is kept on
 * screen.
 */
@MessageTag(value = MessageTypes.RUN_GROUP_START_MSG, flag = MessageTag.ISCOUNTED)
public class RunGroupStartMessage extends BaseMessage {

    public RunGroupStartMessage() {
    }

    public RunGroupStartMessage(byte[] data) {
        super(data);
    }

    public RunGroupStartMessage(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<RunGroupStartMessage> CREATOR = new Parcelable.Creator<RunGroupStartMessage>() {
        public RunGroupStartMessage createFromParcel(Parcel source) {
            return new RunGroupStartMessage(source);
        }

        public RunGroupStartMessage[] newArray(int size) {
            return new RunGroupStartMessage[size];
        }
    };

    /**
     * The two icon parameters map to BaseMessage's iconUrl and picUrl. extra and user info remain
     * null.
     */
    public RunGroupStartMessage(String title, String content, String iconUserUrl, String iconPicUrl, String action, boolean isNotification) {
        super(title, content, iconUserUrl, iconPicUrl, action, isNotification);
    }


}
