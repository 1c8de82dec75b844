/*
 * Handles a push-notification intent: when its data uses the "rong" scheme it reads the push id
 * and extra and records the notification event with RongIMClient. onCreate then starts the main
 * screen through a VIEW intent and finishes at once.
 */
package com.evdeto.ui.module.social;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import io.rong.imlib.RongIMClient;

/**
 * @Desc：接受 push消息，处理之后 跳转回主页
 */

public class PushActivity extends Activity {
    private String extra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        getPushMessage(intent);

        // Opened through an implicit VIEW intent on this URI, so some activity must declare a
        // matching intent filter.
        startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse("beile://com.evdeto/main.action")));
        finish();
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent for a running instance only records the event; it does not open the main
        // screen again.
        getPushMessage(intent);
    }

    private void getPushMessage(Intent intent) {
        // Intents without data, or with any other scheme, are ignored.
        if (intent != null && intent.getData() != null && intent.getData().getScheme().equals("rong")) {
            intent.getData().getQueryParameter("pushContent");
            String pushID = intent.getData().getQueryParameter("pushId");
            extra = intent.getData().getQueryParameter("extra");

            // 将推送命中率统计发送到融云服务器
            RongIMClient.recordNotificationEvent(pushID);
        }
    }

}
