/*
 * Declares the withdrawals error message type. It attaches WITHDRAWALS_ERROR_MSG to BaseMessage
 * and relies on it for all encoding, decoding and notification work.
 */
package com.evdeto.data.im.messages;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * getNotifyId turns this value into the notification id, so error notifications of this type
 * overwrite each other instead of stacking.
 */
@MessageTag(value = MessageTypes.WITHDRAWALS_ERROR_MSG, flag = MessageTag.ISCOUNTED)
public class WithdrawalsErrorMessage extends BaseMessage {

    public WithdrawalsErrorMessage() {
    }

    public WithdrawalsErrorMessage(byte[] data) {
        super(data);
    }

    public WithdrawalsErrorMessage(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds from a Parcel through BaseMessage's reader, so any change to the field order there
     * affects this type too.
     */
    public static final Parcelable.Creator<WithdrawalsErrorMessage> CREATOR = new Parcelable.Creator<WithdrawalsErrorMessage>() {
        public WithdrawalsErrorMessage createFromParcel(Parcel source) {
            return new WithdrawalsErrorMessage(source);
        }

        public WithdrawalsErrorMessage[] newArray(int size) {
            return new WithdrawalsErrorMessage[size];
        }
    };

    public WithdrawalsErrorMessage(String title, String content, String iconUserUrl, String iconPicUrl, String action, boolean isNotification) {
        super(title, content, iconUserUrl, iconPicUrl, action, isNotification);
    }
}
