/*
 * Hands every rank, comment and like request to another RankAPI and returns that call's Observable
 * unchanged. The wrapped instance comes in through the constructor. Each method passes its
 * arguments through in the same order, with no checks or conversions. Every method is marked with
 * the AutoSign annotation, while its body forwards clientSign exactly as the caller gave it.
 */
package com.evdeto.data.api;

import com.evdeto.data.api.model.RankParser.CommentAndLikeListParser;
import com.evdeto.data.api.model.RankParser.CommentDetailParser;
import com.evdeto.data.api.model.RankParser.CustEnvlpRankParser;
import com.evdeto.data.api.model.RankParser.DisRankParser;
import com.evdeto.data.api.model.RankParser.GroupEnvlpRankParser;
import com.evdeto.data.api.model.RankParser.RunRankListParser;
import com.evdeto.data.api.model.SuperParser;

import org.drasalio.gintonic.annotation.AutoSign;

import retrofit.Result;
import retrofit.http.Field;

import rx.Observable;

public class RankImpl implements RankAPI {

    /**
     * The wrapped delegate that every method calls; it is set once in the constructor, and if it
     * is null the first call throws a NullPointerException.
     */
    RankAPI rankAPI;

    /**
     * Stores the delegate without checking it, so whoever builds this object must supply a working
     * RankAPI.
     */
    public RankImpl(RankAPI rankAPI) {
        this.rankAPI = rankAPI;
    }

    /**
     * The annotation is read outside this body; the body itself adds no signing and returns the
     * delegate's Observable as is.
     */
    @AutoSign
    @Override
    public Observable<Result<CustEnvlpRankParser>> getCustEnvlpRank(@Field("custId") String custId, @Field("clientSign") String clientSign) {
        return rankAPI.getCustEnvlpRank(custId, clientSign);
    }

    /**
     * Page number and size stay strings and reach the delegate untouched, so the caller must
     * format them.
     */
    @AutoSign
    @Override
    public Observable<Result<GroupEnvlpRankParser>> getGroupEnvlpRank(@Field("pageNo") String pageNo, @Field("pageSize") String pageSize,
                                                                      @Field("clientSign") String clientSign) {
        return rankAPI.getGroupEnvlpRank(pageNo, pageSize, clientSign);
    }

    @AutoSign
    @Override
    public Observable<Result<DisRankParser>> getCustDisRank(@Field("custId") String custId, @Field("rankType") String rankType, @Field("clientSign") String clientSign) {
        return rankAPI.getCustDisRank(custId, rankType, clientSign);
    }

    /**
     * The group distance rank parses into RunRankListParser, while the single-customer version
     * above uses DisRankParser.
     */
    @AutoSign
    @Override
    public Observable<Result<RunRankListParser>> getGroupDisRank(@Field("pageNo") String pageNo, @Field("pageSize") String pageSize,
                                                                 @Field("rankType") String rankType, @Field("clientSign") String clientSign) {
        return rankAPI.getGroupDisRank(pageNo, pageSize, rankType, clientSign);
    }

    @AutoSign
    @Override
    public Observable<Result<CommentAndLikeListParser>> getCommentAndLike(@Field("custId") String custId, @Field("type") String type, @Field("clientSign") String clientSign) {
        return rankAPI.getCommentAndLike(custId,type,clientSign);
    }

    @AutoSign
    @Override
    public Observable<Result<CommentDetailParser>> getCommentDetails(@Field("custId") String custId, @Field("type") String type, @Field("clientSign") String clientSign) {
        return rankAPI.getCommentDetails(custId, type, clientSign);
    }

    @AutoSign
    @Override
    public Observable<Result<SuperParser>> setLike(@Field("custId")String custId, @Field("type")String type, @Field("clientSign")String clientSign) {
        return rankAPI.setLike(custId,type,clientSign);
    }

    /**
     * Cancels a like by its id alone, unlike setRankCancelLike below, which needs custId and type.
     */
    @AutoSign
    @Override
    public Observable<Result<SuperParser>> setCancelLike(@Field("id")String id,@Field("clientSign")String clientSign) {
        return rankAPI.setCancelLike(id,clientSign);
    }

    @AutoSign
    @Override
    public Observable<Result<SuperParser>> setRankCancelLike(@Field("custId")String custId, @Field("type")String type, @Field("clientSign")String clientSign) {
        return rankAPI.setRankCancelLike(custId,type,clientSign);
    }

    /**
     * The five arguments must stay in this order, because the delegate's parameters have the same
     * types and a swap would not fail to compile.
     */
    @AutoSign
    @Override
    public Observable<Result<SuperParser>> addComment(@Field("custId")String custId, @Field("type")String type, @Field("replyCustId")String replyCustId,
                                                      @Field("content")String content, @Field("clientSign")String clientSign) {
        return rankAPI.addComment(custId,type,replyCustId,content,clientSign);
    }

    /**
     * Deletes by comment id; the result holds only the shared SuperParser fields.
     */
    @AutoSign
    @Override
    public Observable<Result<SuperParser>> deleteComment(@Field("id") String id, @Field("clientSign") String clientSign) {
        return rankAPI.deleteComment(id, clientSign);
    }
}
