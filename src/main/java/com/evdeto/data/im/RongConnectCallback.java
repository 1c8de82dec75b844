/*
 * Handles the outcome of connecting to the RongIM server for one user id. The constructor sets up
 * ImUtil and injects the APIs, so it needs a Context that Injector can resolve. When a token is
 * rejected, it fetches a fresh one and reconnects, passing itself again as the callback. On
 * success it checks the connected id against UserCache, then registers the current user, ImUtil as
 * user info provider, image and camera inputs for private chats, and a connection status listener.
 * Errors are only logged.
 */
package com.evdeto.data.im;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.evdeto.data.Injector;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.SocialAPI;
import com.evdeto.data.api.model.socialparser.ImTokenParser;
import com.evdeto.data.cache.UserCache;
import com.evdeto.data.im.messages.BaseMessage;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxSubscriber;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.RongIMClientWrapper;
import io.rong.imkit.widget.provider.CameraInputProvider;
import io.rong.imkit.widget.provider.ImageInputProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

import timber.log.Timber;

public class RongConnectCallback extends RongIMClient.ConnectCallback {

    /**
     * The user id whose token is requested again in onTokenIncorrect.
     */
    private String mUserId;

    @Inject
    RxCompenent rxCompenent;

    @Inject
    PersonalAPI          personalAPI;
    @Inject
    SocialAPI            socialAPI;

    public RongConnectCallback(Context context, String user_id) {
        mUserId = user_id;
        // ImUtil.init runs here so that the provider registered in onSuccess can call
        // ImUtil.getInstance without it throwing.
        ImUtil.init(context);
        Injector.obtainActivityGraph(context).inject(this);
    }

    @Override
    public void onTokenIncorrect() {
        // Requests a new IM token on the io scheduler when the current one is rejected, keeps it
        // and connects with it. The subscriber unsubscribes after the first result.
        socialAPI.getImToken(mUserId, "").share().subscribeOn(Schedulers.io())
                .compose(rxCompenent.applyBackgrandErrProcess())
                .compose(rxCompenent.applySuccessProcess())
                .subscribe(new RxSubscriber<ImTokenParser>() {

                    @Override
                    public void onNext(ImTokenParser data) {
                        super.onNext(data);
                        UserCache.setImToken(data.getImToken());
                        // Passing this callback again means a second rejection repeats the whole
                        // request-and-connect cycle.
                        RongIM.connect(data.getImToken(), RongConnectCallback.this);
                        unsubscribe();
                    }
                });
    }

    // 连接融云服务器成功返回当前的用户id，可以在此设置用户信息提供者。
    @Override
    public void onSuccess(String id) {
        // Set before the id check; RongReceiveMessageListener sets it back to false once the count
        // of messages left to fetch reaches zero.
        BaseMessage.firstReceive = true;
        Timber.i("RongIM connect ——onSuccess— -%s", id);
        // A connection for an id other than the cached user's is dropped at once, and none of the
        // setup below runs.
        if(!UserCache.getId().equals(id)){
            RongIM.getInstance().getRongIMClient().disconnect();
        }else {
            if(RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
                Uri portraitUri = null;
                if (!TextUtils.isEmpty(UserCache.getAvatar())) {
                    portraitUri = Uri.parse(UserCache.getAvatar());
                }
                RongIM.getInstance().setCurrentUserInfo(new UserInfo(UserCache.getId(), UserCache.getCustName(), portraitUri));
                // ImUtil.getUserInfo may run a blocking network request for ids not yet in its
                // map.
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                    @Override
                    public UserInfo getUserInfo(String id) {
                        return ImUtil.getInstance().getUserInfo(id);
                    }
                }, true);

                setExtendProvider();
                RongIM.getInstance().getRongIMClient();
                RongIMClientWrapper.setConnectionStatusListener(new RongConnectionStatusListener());
            }
        }
    }

    /**
     * Replaces the input extensions for private conversations with exactly two: image picking and
     * camera.
     */
    private void setExtendProvider(){
        InputProvider.ExtendProvider[] provider = {
                new ImageInputProvider(RongContext.getInstance()), // 图片
                new CameraInputProvider(RongContext.getInstance()) // 相机
        };
        RongIM.getInstance().resetInputExtensionProvider(Conversation.ConversationType.PRIVATE, provider);
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
        Timber.e("RongIM connect ——onError— -%s", e);
    }
}
