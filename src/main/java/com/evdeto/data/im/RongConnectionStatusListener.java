/*
 * Receives RongIM connection status changes; the switch has only a default branch, so every status
 * is ignored.
 */
package com.evdeto.data.im;

import io.rong.imlib.RongIMClient;

public class RongConnectionStatusListener implements RongIMClient.ConnectionStatusListener {
    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        switch (connectionStatus){
            default:
                break;
        }
    }
}
