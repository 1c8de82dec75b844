/*
 * Implements SocialAPI by handing each of the four methods shown here to a SocialAPI instance
 * supplied at construction, passing the arguments in the same order. The wrapper keeps no other
 * state, so each result Observable is exactly the one the delegate returns.
 */
package com.evdeto.data.api;

import com.evdeto.data.api.model.socialparser.FriendsListParser;
import com.evdeto.data.api.model.socialparser.ImTokenParser;
import com.evdeto.data.api.model.socialparser.RecommendParserList;
import com.evdeto.data.api.model.socialparser.SearchFriendsParser;

import org.drasalio.gintonic.annotation.AutoSign;

import retrofit.Result;
import retrofit.http.Field;

import rx.Observable;

/**
 * 社交API
 * 各方法经 @AutoSign 织入 AutoSignAspect 签名后再委托给 socialAPI
 */
public class SocialAPIImpl implements SocialAPI {

    /**
     * Delegate that receives every call. It is set once in the constructor and never checked for
     * null, so a null delegate fails only when a method is first called.
     */
    private SocialAPI socialAPI;

    public SocialAPIImpl(SocialAPI socialAPI) {
        this.socialAPI = socialAPI;
    }

    @AutoSign
    @Override
    public Observable<Result<FriendsListParser>> getNearByFriends(@Field("longitude") String longitude,
                                                                  @Field("latitude") String latitude,
                                                                  @Field("raidus") String raidus,
                                                                  @Field("sex") String sex,
                                                                  @Field("pageNo") String pageNo,
                                                                  @Field("pageSize") String pageSize,
                                                                  @Field("clientSign") String clientSign) {
        // Arguments pass through in declaration order, so raidus reaches the delegate under that
        // same name. Longitude and latitude are both plain strings, so swapping them here would
        // send wrong coordinates without any error.
        return socialAPI.getNearByFriends(longitude, latitude, raidus, sex, pageNo, pageSize, clientSign);
    }

    @AutoSign
    @Override
    public Observable<Result<SearchFriendsParser>> getFriendsList(@Field("custName") String custName,
                                                                  @Field("pageNo") String pageNo,
                                                                  @Field("pageSize") String pageSize,
                                                                  @Field("clientSign") String clientSign) {
        // pageNo and pageSize stay strings throughout, and nothing here parses or range-checks
        // them, so values like "0" or "-1" reach the delegate unchanged.
        return socialAPI.getFriendsList(custName, pageNo, pageSize, clientSign);
    }

    @AutoSign
    @Override
    public Observable<Result<RecommendParserList>> getRecommendList(@Field("city") String city,
                                                                    @Field("pageNo") String pageNo,
                                                                    @Field("pageSize") String pageSize,
                                                                    @Field("clientSign") String clientSign) {
        // An empty or null city is not filtered here.
        return socialAPI.getRecommendList(city, pageNo, pageSize, clientSign);
    }

    @AutoSign
    @Override
    public Observable<Result<ImTokenParser>> getImToken(@Field("custId") String custId,
                                                        @Field("clientSign") String clientSign) {
        // Subscription timing and errors come entirely from the delegate's Observable.
        return socialAPI.getImToken(custId, clientSign);
    }
}
