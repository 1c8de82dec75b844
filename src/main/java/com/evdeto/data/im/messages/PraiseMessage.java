/*
 * Declares the praise message type. It is BaseMessage bound to the PRAISE_MSG tag, with no
 * behaviour of its own beyond the constructors and the parcel creator.
 */
package com.evdeto.data.im.messages;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * This tag value is hashed into the notification id, so all praise notifications share one slot.
 */
@MessageTag(value = MessageTypes.PRAISE_MSG, flag = MessageTag.ISCOUNTED)
public class PraiseMessage extends BaseMessage {

    public PraiseMessage() {
    }

    public PraiseMessage(byte[] data) {
        super(data);
    }

    public PraiseMessage(Parcel in) {
        super(in);
    }

    /**
     * Used to restore PraiseMessage from a Parcel, relying on BaseMessage's fixed field order.
     */
    public static final Parcelable.Creator<PraiseMessage> CREATOR = new Parcelable.Creator<PraiseMessage>() {
        public PraiseMessage createFromParcel(Parcel source) {
            return new PraiseMessage(source);
        }

        public PraiseMessage[] newArray(int size) {
            return new PraiseMessage[size];
        }
    };

    public PraiseMessage(String title, String content, String iconUserUrl, String iconPicUrl, String action, boolean isNotification) {
        super(title, content, iconUserUrl, iconPicUrl, action, isNotification);
    }
}
