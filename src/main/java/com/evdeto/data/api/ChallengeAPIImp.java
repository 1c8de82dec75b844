/*
 * Forwards each group-challenge call to the ChallengeAPI handed to its constructor, with the same
 * arguments in the same order, and returns the delegate's Observable without adding operators or
 * scheduling. Because every method carries @AutoSign, this wrapper is the point where that
 * annotation's processing can act on a call before it reaches the delegate; calling the delegate
 * directly bypasses it. The class holds no state beyond the delegate reference, so one instance
 * can serve concurrent callers as far as the delegate allows.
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

import org.drasalio.gintonic.annotation.AutoSign;

import retrofit.Result;
import retrofit.http.Field;

import rx.Observable;

/**
 * Delegates to the Retrofit service; calls are signed by the AutoSign aspect.
 */
public class ChallengeAPIImp implements ChallengeAPI {

    /**
     * Set only in the constructor; nothing checks it for null, so a null delegate shows up as a
     * NullPointerException on the first call.
     */
    private ChallengeAPI challengeAPI;

    public ChallengeAPIImp(ChallengeAPI challengeAPI) {
        this.challengeAPI = challengeAPI;
    }

    /**
     * Parameters go through positionally; swapping groupId and custId here would still compile but
     * send each value under the other's form field.
     */
    @AutoSign
    @Override
    public Observable<Result<CreateGroupTradeParser>> createGroupTrade(@Field("groupId") String groupId,
                                                                       @Field("custId") String custId,
                                                                       @Field("clientSign") String clientSign) {

        // With a Retrofit-backed delegate nothing is sent here: the request runs when the returned
        // Observable is subscribed, once per subscription.
        return challengeAPI.createGroupTrade(groupId,custId,clientSign);
    }

    /**
     * Seven strings of the same type pass straight through, so the order of the five filter
     * arguments is checked by nobody but the reader.
     */
    @AutoSign
    @Override
    public Observable<Result<GroupListParser>> getGroupList(@Field("pageNo") String pageNo,
                                                            @Field("pageSize") String pageSize,
                                                            @Field("status") String status,
                                                            @Field("isRecommend") String isRecommend,
                                                            @Field("orderField") String orderField,
                                                            @Field("isAsc") String isAsc,
                                                            @Field("clientSign") String clientSign) {

        return challengeAPI.getGroupList(pageNo,pageSize,status,isRecommend,orderField,isAsc,clientSign);
    }

    @AutoSign
    @Override
    public Observable<Result<GroupDetailsParser>> getDetails(@Field("groupId") String groupId,
                                                             @Field("custId") String custId,
                                                             @Field("clientSign") String clientSign) {

        return challengeAPI.getDetails(groupId,custId,clientSign);
    }

    /**
     * Unlike getRankList, this list call has no isSuccess filter.
     */
    @AutoSign
    @Override
    public Observable<Result<GroupSignListParser>> getSignList(@Field("pageNo") String pageNo,
                                                               @Field("pageSize") String pageSize,
                                                               @Field("groupId") String groupId,
                                                               @Field("clientSign") String clientSign) {


        return challengeAPI.getSignList(pageNo,pageSize,groupId,clientSign);
    }

    /**
     * isSuccess sits between groupId and clientSign, mirroring the interface declaration.
     */
    @AutoSign
    @Override
    public Observable<Result<GroupRankListParser>> getRankList(@Field("pageNo") String pageNo,
                                                               @Field("pageSize") String pageSize,
                                                               @Field("groupId") String groupId,
                                                               @Field("isSuccess") String isSuccess,
                                                               @Field("clientSign") String clientSign) {

        return challengeAPI.getRankList(pageNo,pageSize,groupId,isSuccess,clientSign);
    }

    /**
     * Shares the groupId, custId, clientSign order with getDetails and createGroupTrade.
     */
    @AutoSign
    @Override
    public Observable<Result<RedPackDetailsParser>> getRedPackDetails(@Field("groupId") String groupId,
                                                              @Field("custId") String custId,
                                                              @Field("clientSign") String clientSign) {

        return challengeAPI.getRedPackDetails(groupId,custId,clientSign);
    }

    /**
     * Takes no group or customer id, only paging and clientSign.
     */
    @AutoSign
    @Override
    public Observable<Result<GroupRedPackListParser>> getRedPackList(@Field("pageNo") String pageNo,
                                                              @Field("pageSize") String pageSize,
                                                              @Field("clientSign") String clientSign) {

        return challengeAPI.getRedPackList(pageNo,pageSize,clientSign);
    }

    /**
     * status is the third argument here, as in the interface, and is forwarded as an opaque
     * string.
     */
    @AutoSign
    @Override
    public Observable<Result<MyGroupListParser>> getMyGroupList(@Field("pageNo") String pageNo,
                                                                     @Field("pageSize") String pageSize,
                                                                     @Field("status") String status,
                                                                     @Field("clientSign") String clientSign) {

        return challengeAPI.getMyGroupList(pageNo,pageSize,status,clientSign);
    }
}
