/*
 * Declares the run group expire message type. It is a BaseMessage tagged RUN_GROUP_EXPIRE_MSG, and
 * all serialisation and notification logic lives in the parent class.
 */
package com.evdeto.data.im.messages;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * getNotifyId hashes this tag value, so each expire notification takes the place of the last one
 * of the same type.
 */
@MessageTag(value = MessageTypes.RUN_GROUP_EXPIRE_MSG, flag = MessageTag.ISCOUNTED)
public class RunGroupExpireMessage extends BaseMessage {

    public RunGroupExpireMessage() {
    }

    public RunGroupExpireMessage(byte[] data) {
        super(data);
    }

    public RunGroupExpireMessage(Parcel in) {
        super(in);
    }

    /**
     * Restores instances via the Parcel constructor, which depends on writeToParcel's field order
     * in BaseMessage.
     */
    public static final Parcelable.Creator<RunGroupExpireMessage> CREATOR = new Parcelable.Creator<RunGroupExpireMessage>() {
        public RunGroupExpireMessage createFromParcel(Parcel source) {
            return new RunGroupExpireMessage(source);
        }

        public RunGroupExpireMessage[] newArray(int size) {
            return new RunGroupExpireMessage[size];
        }
    };

    public RunGroupExpireMessage(String title, String content, String iconUserUrl, String iconPicUrl, String action, boolean isNotification) {
        super(title, content, iconUserUrl, iconPicUrl, action, isNotification);
    }


}
