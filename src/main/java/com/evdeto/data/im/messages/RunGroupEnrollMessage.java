/*
 * Declares the run group enroll message type. It tags BaseMessage with RUN_GROUP_ENROLL_MSG, and
 * every constructor simply forwards to the matching BaseMessage constructor.
 */
package com.evdeto.data.im.messages;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * The tag value fixes this type's notification id, so enroll notifications replace each other
 * rather than accumulating.
 */
@MessageTag(value = MessageTypes.RUN_GROUP_ENROLL_MSG, flag = MessageTag.ISCOUNTED)
public class RunGroupEnrollMessage extends BaseMessage {

    public RunGroupEnrollMessage() {
    }

    public RunGroupEnrollMessage(byte[] data) {
        super(data);
    }

    public RunGroupEnrollMessage(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<RunGroupEnrollMessage> CREATOR = new Parcelable.Creator<RunGroupEnrollMessage>() {
        public RunGroupEnrollMessage createFromParcel(Parcel source) {
            return new RunGroupEnrollMessage(source);
        }

        public RunGroupEnrollMessage[] newArray(int size) {
            return new RunGroupEnrollMessage[size];
        }
    };

    /**
     * iconUserUrl and iconPicUrl fill BaseMessage's iconUrl and picUrl. extra and user info stay
     * null.
     */
    public RunGroupEnrollMessage(String title, String content, String iconUserUrl, String iconPicUrl, String action, boolean isNotification) {
        super(title, content, iconUserUrl, iconPicUrl, action, isNotification);
    }


}
