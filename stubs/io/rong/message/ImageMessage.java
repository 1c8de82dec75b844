package io.rong.message;

import io.rong.imlib.MessageTag;

/** Stand-in for the Rong SDK's ImageMessage (a image chat message); see RawMessage. */
@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends RawMessage {

    public ImageMessage(byte[] data) {
        super(data);
    }
}
