package io.rong.message;

import io.rong.imlib.MessageTag;

/** Stand-in for the Rong SDK's LocationMessage (a location chat message); see RawMessage. */
@MessageTag(value = "RC:LBSMsg", flag = MessageTag.ISCOUNTED)
public class LocationMessage extends RawMessage {

    public LocationMessage(byte[] data) {
        super(data);
    }
}
