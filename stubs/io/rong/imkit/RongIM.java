package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * Stand-in for the Rong kit's RongIM: the kit on top of RongIMClient. It keeps the user info
 * cache (filled by setCurrentUserInfo / refreshUserInfoCache and, on a miss, by the app's
 * UserInfoProvider) and opens the stand-in's ConversationActivity for private chats.
 * getInstance() is null until init.
 */
public class RongIM {

    private static RongIM sInstance;
    private static UserInfoProvider userInfoProvider;
    private static boolean cacheUserInfo;
    private static ConversationBehaviorListener conversationBehaviorListener;

    private final RongIMClientWrapper clientWrapper;
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private final Map<Conversation.ConversationType, InputProvider.ExtendProvider[]> extendProviders = new HashMap<>();
    private UserInfo currentUserInfo;

    private RongIM() {
        clientWrapper = new RongIMClientWrapper(RongIMClient.getInstance());
    }

    public static void init(Context context) {
        RongContext.init(context);
        sInstance = new RongIM();
    }

    public static RongIM getInstance() {
        return sInstance;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, callback);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public static void setOnReceivePushMessageListener(RongIMClient.OnReceivePushMessageListener listener) {
        RongIMClient.setOnReceivePushMessageListener(listener);
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        conversationBehaviorListener = listener;
    }

    static ConversationBehaviorListener getConversationBehaviorListener() {
        return conversationBehaviorListener;
    }

    /**
     * @param isCacheUserInfo whether what the provider returns is kept in the cache
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    public RongIMClientWrapper getRongIMClient() {
        return clientWrapper;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        synchronized (userInfoCache) {
            currentUserInfo = userInfo;
            userInfoCache.put(userInfo.getUserId(), userInfo);
        }
    }

    UserInfo getCurrentUserInfo() {
        synchronized (userInfoCache) {
            return currentUserInfo;
        }
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        synchronized (userInfoCache) {
            userInfoCache.put(userInfo.getUserId(), userInfo);
        }
    }

    UserInfo getCachedUserInfo(String userId) {
        synchronized (userInfoCache) {
            return userInfoCache.get(userId);
        }
    }

    /**
     * From the cache, else from the app's provider (which may block: call it off the main
     * thread). Null when neither knows the user.
     */
    UserInfo getUserInfo(String userId) {
        UserInfo userInfo = getCachedUserInfo(userId);
        if (userInfo != null)
            return userInfo;
        UserInfoProvider provider = userInfoProvider;
        userInfo = provider == null ? null : provider.getUserInfo(userId);
        if (userInfo != null && cacheUserInfo)
            refreshUserInfoCache(userInfo);
        return userInfo;
    }

    /**
     * Opens the conversation screen with targetUserId; title is shown until the user info is known.
     */
    public void startPrivateChat(Context context, String targetUserId, String title) {
        Intent intent = new Intent(context, ConversationActivity.class)
                .putExtra(ConversationActivity.EXTRA_TARGET_ID, targetUserId)
                .putExtra(ConversationActivity.EXTRA_TITLE, title);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Kept per conversation type; the stand-in's conversation screen shows no extension panel.
     */
    public void resetInputExtensionProvider(Conversation.ConversationType type,
                                            InputProvider.ExtendProvider[] providers) {
        extendProviders.put(type, providers);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    /**
     * Reacts to taps in the conversation screen. Return true when the tap was handled.
     */
    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user);
    }
}
