/*
 * Passes each incoming RongIM message whose content is a BaseMessage to its notificationIfNeed
 * with the application context. It returns true for those messages and false for all others.
 */
package com.evdeto.data.im;

import android.content.Context;

import com.evdeto.data.im.messages.BaseMessage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * 融云接受消息监听器
 */
public class RongReceiveMessageListener implements RongIMClient.OnReceiveMessageListener{

    Context mContext;

    public RongReceiveMessageListener(Context context) {
        // Holding the application context rather than the passed one keeps the listener from
        // holding on to an Activity.
        mContext = context.getApplicationContext();
    }

    /**
     * 收到消息的处理。
     * @param message 收到的消息实体。
     * @param left 剩余未拉取消息数目。
     */
    @Override
    public boolean onReceived(Message message, int left) {
        if(message.getContent() instanceof BaseMessage){
            ((BaseMessage)message.getContent()).notificationIfNeed(mContext);
            // When no messages remain to fetch, firstReceive is cleared whatever the content type;
            // RongConnectCallback.onSuccess sets it true again.
            if(left == 0){
                BaseMessage.firstReceive = false;
            }
            return true;
        } else {
            if(left == 0){
                BaseMessage.firstReceive = false;
            }
            return false;
        }
    }
}
