/*
 * Declares the Retrofit endpoints for searching people, finding nearby and recommended people, and
 * fetching an IM token. Each method sends a form-encoded POST to a relative path under the
 * Retrofit base URL. The response is wrapped in an Observable of Result, so the Result holds
 * either the parsed body or the error.
 */
package com.evdeto.data.api;

import com.evdeto.data.api.model.socialparser.FriendsListParser;
import com.evdeto.data.api.model.socialparser.ImTokenParser;
import com.evdeto.data.api.model.socialparser.RecommendParserList;
import com.evdeto.data.api.model.socialparser.SearchFriendsParser;

import retrofit.Result;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

public interface SocialAPI {

    /**
     * 查询朋友
     */
    @POST("cust/CustSearch.html")
    @FormUrlEncoded
    Observable<Result<SearchFriendsParser>> getFriendsList(
            @Field("custName") String custName,
            @Field("pageNo") String pageNo,
            @Field("pageSize") String pageSize,
            @Field("clientSign") String clientSign
    );

    /**
     * 获取附近好友
     */
    @POST("discover/NearbyPerson.html")
    @FormUrlEncoded
    Observable<Result<FriendsListParser>> getNearByFriends(
            @Field("longitude") String longitude,
            @Field("latitude") String latitude,
            @Field("raidus") String raidus,
            @Field("sex") String sex,
            @Field("pageNo") String pageNo,
            @Field("pageSize") String pageSize,
            @Field("clientSign") String clientSign
    );

    /**
     * 获取推荐好友列表
     */
    @POST("discover/RecommendPerson.html")
    @FormUrlEncoded
    Observable<Result<RecommendParserList>> getRecommendList(
            @Field("city") String city,
            @Field("pageNo") String pageNo,
            @Field("pageSize") String pageSize,
            @Field("clientSign") String clientSign
    );


    /**
     * Posts custId and clientSign to the IM token endpoint and parses the reply into
     * ImTokenParser.
     */
    @POST("im/token.html")
    @FormUrlEncoded
    Observable<Result<ImTokenParser>> getImToken(
            @Field("custId") String custId,
            @Field("clientSign") String clientSign);


}
