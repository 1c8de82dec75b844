/*
 * Declares the withdrawals success message type. It is a BaseMessage subclass carrying only the
 * WITHDRAWALS_SUCCESS_MSG tag, with no added fields or overridden behaviour.
 */
package com.evdeto.data.im.messages;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * Hashing this value gives the notification id, so each new success notification replaces the one
 * before it in the same slot.
 */
@MessageTag(value = MessageTypes.WITHDRAWALS_SUCCESS_MSG, flag = MessageTag.ISCOUNTED)
public class WithdrawalsSuccessMessage extends BaseMessage {

    public WithdrawalsSuccessMessage() {
    }

    public WithdrawalsSuccessMessage(byte[] data) {
        super(data);
    }

    public WithdrawalsSuccessMessage(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<WithdrawalsSuccessMessage> CREATOR = new Parcelable.Creator<WithdrawalsSuccessMessage>() {
        public WithdrawalsSuccessMessage createFromParcel(Parcel source) {
            return new WithdrawalsSuccessMessage(source);
        }

        public WithdrawalsSuccessMessage[] newArray(int size) {
            return new WithdrawalsSuccessMessage[size];
        }
    };

    /**
     * The icon parameters fill BaseMessage's iconUrl and picUrl, and extra and user info are left
     * null until set separately.
     */
    public WithdrawalsSuccessMessage(String title, String content, String iconUserUrl, String iconPicUrl, String action, boolean isNotification) {
        super(title, content, iconUserUrl, iconPicUrl, action, isNotification);
    }
}
