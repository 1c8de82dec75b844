/*
 * Registers BaseMessage with the IM library's message handler while doing nothing in either hook.
 * afterDecodeMessage leaves the decoded content as it is, and beforeEncodeMessage returns false
 * without touching the message.
 */
package com.evdeto.data.im.messages;

import android.content.Context;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class BaseMessageHandler extends MessageContent.MessageHandler<BaseMessage> {

	public BaseMessageHandler(Context context) {
		super(context);
	}

	@Override
	public void afterDecodeMessage(Message message, BaseMessage messageContent) {

	}

	@Override
	public boolean beforeEncodeMessage(Message message, BaseMessage messageContent) {
		return false;
	}
}
