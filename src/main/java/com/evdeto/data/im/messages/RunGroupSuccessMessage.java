/*
 * Declares the run group success message type. It is BaseMessage under the RUN_GROUP_SUCCESS_MSG
 * tag, with encoding, decoding and notification behaviour inherited as is.
 */
package com.evdeto.data.im.messages;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * Since getNotifyId hashes this value, success notifications share one id and each new one
 * overwrites the previous.
 */
@MessageTag(value = MessageTypes.RUN_GROUP_SUCCESS_MSG, flag = MessageTag.ISCOUNTED)
public class RunGroupSuccessMessage extends BaseMessage {

    public RunGroupSuccessMessage() {
    }

    public RunGroupSuccessMessage(byte[] data) {
        super(data);
    }

    public RunGroupSuccessMessage(Parcel in) {
        super(in);
    }

    /**
     * Uses the Parcel constructor, so its read order must keep matching BaseMessage.writeToParcel.
     */
    public static final Parcelable.Creator<RunGroupSuccessMessage> CREATOR = new Parcelable.Creator<RunGroupSuccessMessage>() {
        public RunGroupSuccessMessage createFromParcel(Parcel source) {
            return new RunGroupSuccessMessage(source);
        }

        public RunGroupSuccessMessage[] newArray(int size) {
            return new RunGroupSuccessMessage[size];
        }
    };

    public RunGroupSuccessMessage(String title, String content, String iconUserUrl, String iconPicUrl, String action, boolean isNotification) {
        super(title, content, iconUserUrl, iconPicUrl, action, isNotification);
    }


}
