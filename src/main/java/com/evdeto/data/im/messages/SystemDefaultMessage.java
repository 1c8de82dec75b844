/*
 * Declares the system default message type. It wraps BaseMessage with the SYSTEM_DEFAULT_MSG tag
 * and adds no fields, overrides or logic of its own.
 */
package com.evdeto.data.im.messages;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * This tag value is hashed for the notification id, so system default notifications replace one
 * another within their own slot.
 */
@MessageTag(value = MessageTypes.SYSTEM_DEFAULT_MSG, flag = MessageTag.ISCOUNTED)
public class SystemDefaultMessage extends BaseMessage {

    public SystemDefaultMessage() {
    }

    public SystemDefaultMessage(byte[] data) {
        super(data);
    }

    public SystemDefaultMessage(Parcel in) {
        super(in);
    }

    /**
     * Restores SystemDefaultMessage by reading fields in the order BaseMessage's writeToParcel
     * stores them.
     */
    public static final Parcelable.Creator<SystemDefaultMessage> CREATOR = new Parcelable.Creator<SystemDefaultMessage>() {
        public SystemDefaultMessage createFromParcel(Parcel source) {
            return new SystemDefaultMessage(source);
        }

        public SystemDefaultMessage[] newArray(int size) {
            return new SystemDefaultMessage[size];
        }
    };

    public SystemDefaultMessage(String title, String content, String iconUserUrl, String iconPicUrl, String action, boolean isNotification) {
        super(title, content, iconUserUrl, iconPicUrl, action, isNotification);
    }
}
