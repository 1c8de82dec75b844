package io.rong.message;

import io.rong.imlib.MessageTag;

/** Stand-in for the Rong SDK's VoiceMessage (a voice chat message); see RawMessage. */
@MessageTag(value = "RC:VcMsg", flag = MessageTag.ISCOUNTED)
public class VoiceMessage extends RawMessage {

    public VoiceMessage(byte[] data) {
        super(data);
    }
}
