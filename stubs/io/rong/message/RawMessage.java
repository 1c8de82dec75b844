package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.model.MessageContent;

/**
 * Part of the Rong SDK stand-in: the body of a built-in message that the app only tells apart
 * with instanceof (image, voice, location). It keeps the received bytes and encodes back to them.
 */
abstract class RawMessage extends MessageContent {

    private final byte[] data;

    RawMessage(byte[] data) {
        this.data = data;
    }

    @Override
    public byte[] encode() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(data);
    }
}
