/*
 * Bridges the app's user data to the RongIM kit by building UserInfo objects, pushing them into
 * RongIM's user cache and opening private chats. One instance, created by init and fetched with
 * getInstance, keeps a map of UserInfo by user id. addUserInfo fills the map from a batch of
 * customer records. getUserInfo serves from the map or, on a miss, fetches that customer
 * synchronously and stores the result. RongConnectCallback calls init and registers getUserInfo
 * with RongIM as the user info provider.
 */
package com.evdeto.data.im;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.evdeto.data.Injector;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.SocialAPI;
import com.evdeto.data.api.model.PersonalParser.CustInfoParser;
import com.evdeto.data.api.model.PersonalParser.SimpleCustInfoListParser;
import com.evdeto.data.rxjava.RxCompenent;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit.Call;
import retrofit.Response;

public class ImUtil {

    /**
     * Set by init; getInstance throws until then, and each init call replaces the instance along
     * with its map.
     */
    private static ImUtil imUtil;

    @Inject
    RxCompenent      rxCompenent;
    @Inject
    PersonalAPI      personalAPI;
    @Inject
    SocialAPI        socialAPI;

    /**
     * Maps user id to UserInfo in a plain HashMap with no eviction, so entries stay for the life
     * of the instance.
     */
    private Map<String, UserInfo> userInfoMap;

    private ImUtil(Context context) {
        Injector.obtainActivityGraph(context).inject(this);
        userInfoMap = new HashMap<>();
    }

    public static void init(Context context) {
        imUtil = new ImUtil(context);
    }

    public static ImUtil getInstance() {
        if (imUtil == null)
            throw new RuntimeException("ImUtil没有初始化");
        else
            return imUtil;
    }

    public static void setCurrentUserInfo(String userId, String userName, String portraitUri) {
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(userId, userName, getPortraitUri(portraitUri)));
    }

    public static void refreshUserInfoCache(String userId, String userName, String portraitUri) {
        refreshUserInfoCache(new UserInfo(userId, userName, getPortraitUri(portraitUri)));
    }

    public static void refreshUserInfoCache(UserInfo userInfo) {
        RongIM.getInstance().refreshUserInfoCache(userInfo);
    }

    /**
     * Each record is stored under its id, replacing any earlier entry with that id, and is also
     * pushed to RongIM's cache; a null list is skipped.
     */
    public void addUserInfo(SimpleCustInfoListParser data){
        if(data.getSimpleCustInfoList() != null){
            for(SimpleCustInfoListParser.SimpleCustInfo simpleCustInfo:data.getSimpleCustInfoList()){
                UserInfo userInfo = new UserInfo(simpleCustInfo.getId(),simpleCustInfo.getCustName(),getPortraitUri(simpleCustInfo.getAvatar()));
                userInfoMap.put(simpleCustInfo.getId(), userInfo);
                refreshUserInfoCache(userInfo);
            }
        }
    }

    UserInfo getUserInfoInCache(String id){
        return userInfoMap.get(id);
    }

    /**
     * On a miss the calling thread blocks, because call.execute() runs the request synchronously.
     * An IOException, an unsuccessful HTTP response or a body whose isSucceed is false returns
     * null and caches nothing. The next call for that id then tries the network again.
     */
    public UserInfo getUserInfo(String id){
        UserInfo userInfo = getUserInfoInCache(id);
        if(userInfo == null) {
            // 缓存中没有时同步请求用户信息
            Call<CustInfoParser> call = personalAPI.getCustInfoSync(id,"");
            Response<CustInfoParser> response = null;
            try {
                response = call.execute();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if(response != null && response.isSuccess()){
                CustInfoParser custInfoParser = response.body();
                if(custInfoParser.isSucceed()){
                    userInfo = new UserInfo(id, custInfoParser.getCustName(),getPortraitUri(custInfoParser.getAvatar()));
                    userInfoMap.put(id, userInfo);
                }
            }
        }
        return userInfo;
    }

    /**
     * Returns null for a null or empty string, so the UserInfo gets no portrait instead of a
     * parsed Uri.
     */
    private static Uri getPortraitUri(String portraitUri){
        Uri uri = null;
        if (!TextUtils.isEmpty(portraitUri)) {
            uri = Uri.parse(portraitUri);
        }
        return uri;
    }

    public static void startPrivateChat(Context context, String targetUserId, String userName, String portraitUri){
        refreshUserInfoCache(targetUserId, userName, portraitUri);
        RongIM.getInstance().startPrivateChat(context, targetUserId, userName);
    }

    public static void startPrivateChat(Context context, UserInfo userInfo){
        refreshUserInfoCache(userInfo);
        RongIM.getInstance().startPrivateChat(context, userInfo.getUserId(), userInfo.getName());
    }
}
