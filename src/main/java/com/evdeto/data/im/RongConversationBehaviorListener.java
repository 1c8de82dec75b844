/*
 * Gets its Navigator from the activity graph of the constructor's context, then on each portrait
 * tap puts the user id under PerDetailsActivity.CUSTID and starts that screen.
 */
package com.evdeto.data.im;

import android.content.Context;

import com.evdeto.data.Injector;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.module.personal.PerDetailsActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import javax.inject.Inject;

/**
 * 融云会话界面操作监听器: a tap on a portrait in a conversation opens that user's profile.
 */
public class RongConversationBehaviorListener implements RongIM.ConversationBehaviorListener {

    @Inject
    Navigator navigator;

    public RongConversationBehaviorListener(Context context) {
        // Injection happens in the constructor, so navigator is set before any callback arrives.
        Injector.obtainActivityGraph(context).inject(this);
    }

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user) {
        navigator.putExtra(PerDetailsActivity.CUSTID, user.getUserId());
        navigator.toPerDetailsActivity();
        // true reports the tap to RongIM as handled.
        return true;
    }
}
