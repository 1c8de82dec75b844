/*
 * Declares the withdrawals enroll message type. It is BaseMessage tagged WITHDRAWALS_ENROLL_MSG,
 * so JSON bytes, parcels and notifications follow the parent class exactly.
 */
package com.evdeto.data.im.messages;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * The tag determines the notification id by hash, so only the newest notification of this type
 * stays visible.
 */
@MessageTag(value = MessageTypes.WITHDRAWALS_ENROLL_MSG, flag = MessageTag.ISCOUNTED)
public class WithdrawalsEnrollMessage extends BaseMessage {

    public WithdrawalsEnrollMessage() {
    }

    public WithdrawalsEnrollMessage(byte[] data) {
        super(data);
    }

    public WithdrawalsEnrollMessage(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<WithdrawalsEnrollMessage> CREATOR = new Parcelable.Creator<WithdrawalsEnrollMessage>() {
        public WithdrawalsEnrollMessage createFromParcel(Parcel source) {
            return new WithdrawalsEnrollMessage(source);
        }

        public WithdrawalsEnrollMessage[] newArray(int size) {
            return new WithdrawalsEnrollMessage[size];
        }
    };

    /**
     * Forwards all six values to BaseMessage, where the icon parameters land in iconUrl and picUrl
     * and extra stays null.
     */
    public WithdrawalsEnrollMessage(String title, String content, String iconUserUrl, String iconPicUrl, String action, boolean isNotification) {
        super(title, content, iconUserUrl, iconPicUrl, action, isNotification);
    }
}
