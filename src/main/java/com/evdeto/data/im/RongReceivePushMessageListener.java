/*
 * Receives RongIM push notification messages and returns false for every one without reading it.
 */
package com.evdeto.data.im;

import io.rong.imlib.RongIMClient;
import io.rong.notification.PushNotificationMessage;

public class RongReceivePushMessageListener implements RongIMClient.OnReceivePushMessageListener {

    @Override
    public boolean onReceivePushMessage(PushNotificationMessage pushNotificationMessage) {
        return false;
    }
}
