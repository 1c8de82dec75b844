/*
 * Declares the Retrofit service for group challenges and red packets. Each method posts
 * URL-encoded form fields to a path relative to the service's base URL and returns an Observable
 * of Result, so with Retrofit's RxJava adapter an HTTP or network failure arrives as a Result
 * value instead of an onError call. All parameters are strings, clientSign is the last field of
 * every request, and ChallengeAPIImp wraps this interface method for method.
 */
package com.evdeto.data.api;

import com.evdeto.data.api.model.SportParser.GroupListParser;
import com.evdeto.data.api.model.SportParser.GroupRedPackListParser;
import com.evdeto.data.api.model.SportParser.MyGroupListParser;
import com.evdeto.data.api.model.SportParser.RedPackDetailsParser;
import com.evdeto.data.api.model.challengeParser.CreateGroupTradeParser;
import com.evdeto.data.api.model.challengeParser.GroupDetailsParser;
import com.evdeto.data.api.model.challengeParser.GroupRankListParser;
import com.evdeto.data.api.model.challengeParser.GroupSignListParser;

import retrofit.Result;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

public interface ChallengeAPI {

    /**
     * Every value is sent as the given string; Retrofit omits a field whose argument is null, so a
     * caller can leave out filters such as isRecommend or orderField by passing null.
     */
    @FormUrlEncoded
    @POST("group/List.html")
    Observable<Result<GroupListParser>> getGroupList(@Field("pageNo") String pageNo,
                                                     @Field("pageSize") String pageSize,
                                                     @Field("status") String status,
                                                     @Field("isRecommend") String isRecommend,
                                                     @Field("orderField") String orderField,
                                                     @Field("isAsc") String isAsc,
                                                     @Field("clientSign") String clientSign);


    /**
     * groupId selects the group; custId is sent with it in the same request, and the response is
     * parsed into GroupDetailsParser.
     */
    @FormUrlEncoded
    @POST("group/Detail.html")
    Observable<Result<GroupDetailsParser>> getDetails(@Field("groupId") String groupId,
                                                      @Field("custId") String custId,
                                                      @Field("clientSign") String clientSign);

    /**
     * Paging is by pageNo and pageSize, passed through unchanged as strings, so the caller decides
     * whether numbering starts at zero or one.
     */
    @FormUrlEncoded
    @POST("group/EntryList.html")
    Observable<Result<GroupSignListParser>> getSignList(@Field("pageNo") String pageNo,
                                                        @Field("pageSize") String pageSize,
                                                        @Field("groupId") String groupId,
                                                        @Field("clientSign") String clientSign);

    /**
     * Same fields as getSignList plus isSuccess, placed before clientSign; arguments are bound by
     * position, so callers must keep that order.
     */
    @FormUrlEncoded
    @POST("group/EntryRank.html")
    Observable<Result<GroupRankListParser>> getRankList(@Field("pageNo") String pageNo,
                                                        @Field("pageSize") String pageSize,
                                                        @Field("groupId") String groupId,
                                                        @Field("isSuccess") String isSuccess,
                                                        @Field("clientSign") String clientSign);

    @FormUrlEncoded
    @POST("group/EnvelopeDetail.html")
    Observable<Result<RedPackDetailsParser>> getRedPackDetails(@Field("groupId") String groupId,
                                                       @Field("custId") String custId,
                                                       @Field("clientSign") String clientSign);

    /**
     * Pages through a list with no group or status filter; only paging and clientSign are posted.
     */
    @FormUrlEncoded
    @POST("group/CustMoneyList.html")
    Observable<Result<GroupRedPackListParser>> getRedPackList(@Field("pageNo") String pageNo,
                                                       @Field("pageSize") String pageSize,
                                                       @Field("clientSign") String clientSign);

    /**
     * status is the only filter besides paging and is sent as the given string.
     */
    @FormUrlEncoded
    @POST("group/MyGroup.html")
    Observable<Result<MyGroupListParser>> getMyGroupList(@Field("pageNo") String pageNo,
                                                              @Field("pageSize") String pageSize,
                                                              @Field("status") String status,
                                                              @Field("clientSign") String clientSign);

    @FormUrlEncoded
    @POST("group/CreateGroupTrade.html")
    Observable<Result<CreateGroupTradeParser>> createGroupTrade(@Field("groupId") String groupId,
                                                                @Field("custId") String custId,
                                                                @Field("clientSign") String clientSign);
}
