/*
 * Declares the ranking and comment/like endpoints as a Retrofit interface, each a form-url-encoded
 * POST whose @Field names are the form keys. Every method ends with clientSign and returns an
 * RxJava Observable of Result. Rank and comment queries parse into rank-specific types, while the
 * like, unlike, add and delete calls return only a SuperParser.
 */
package com.evdeto.data.api;

import com.evdeto.data.api.model.RankParser.CommentAndLikeListParser;
import com.evdeto.data.api.model.RankParser.CommentDetailParser;
import com.evdeto.data.api.model.RankParser.CustEnvlpRankParser;
import com.evdeto.data.api.model.RankParser.DisRankParser;
import com.evdeto.data.api.model.RankParser.GroupEnvlpRankParser;
import com.evdeto.data.api.model.RankParser.RunRankListParser;
import com.evdeto.data.api.model.SuperParser;

import retrofit.Result;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

public interface RankAPI {

    /**
     * The parameter named content is posted under the custId key.
     */
    @FormUrlEncoded
    @POST("rank/GetCustEnvlpRank.html")
    Observable<Result<CustEnvlpRankParser>> getCustEnvlpRank(
            @Field("custId") String content,
            @Field("clientSign") String clientSign
    );

    /**
     * rankType is forwarded unchanged; getGroupDisRank posts the same key alongside its paging
     * fields.
     */
    @FormUrlEncoded
    @POST("rank/GetCustDisRank.html")
    Observable<Result<DisRankParser>> getCustDisRank(
            @Field("custId") String content,
            @Field("rankType") String rankType,
            @Field("clientSign") String clientSign
    );

    /**
     * pageNo and pageSize are Strings posted as given, with no paging checks here.
     */
    @FormUrlEncoded
    @POST("rank/GetEnvelopeRank.html")
    Observable<Result<GroupEnvlpRankParser>> getGroupEnvlpRank(
            @Field("pageNo") String pageNo,
            @Field("pageSize") String pageSize,
            @Field("clientSign") String clientSign
    );

    @FormUrlEncoded
    @POST("rank/GetDistanceRank.html")
    Observable<Result<RunRankListParser>> getGroupDisRank(
            @Field("pageNo") String pageNo,
            @Field("pageSize") String pageSize,
            @Field("rankType") String rankType,
            @Field("clientSign") String clientSign
    );

    /**
     * setCancelLike targets an item by id, whereas setRankCancelLike and setLike identify it by
     * the custId and type pair.
     */
    @FormUrlEncoded
    @POST("comment/CancelLike.html")
    Observable<Result<SuperParser>> setCancelLike(
            @Field("id") String id,
            @Field("clientSign") String clientSign
    );

    @FormUrlEncoded
    @POST("comment/RankCancelLike.html")
    Observable<Result<SuperParser>> setRankCancelLike(
            @Field("custId") String custId,
            @Field("type") String type,
            @Field("clientSign") String clientSign
    );

    @FormUrlEncoded
    @POST("comment/Like.html")
    Observable<Result<SuperParser>> setLike(
            @Field("custId") String custId,
            @Field("type") String type,
            @Field("clientSign") String clientSign
    );

    /**
     * getCommentAndLike and getCommentDetails post the same custId and type pair to different
     * paths and parse different result types.
     */
    @FormUrlEncoded
    @POST("comment/List.html")
    Observable<Result<CommentAndLikeListParser>> getCommentAndLike(
            @Field("custId") String custId,
            @Field("type") String type,
            @Field("clientSign") String clientSign
    );

    @FormUrlEncoded
    @POST("comment/CommentLikeDetail.html")
    Observable<Result<CommentDetailParser>> getCommentDetails(
            @Field("custId") String custId,
            @Field("type") String type,
            @Field("clientSign") String clientSign
    );

    @FormUrlEncoded
    @POST("comment/AddComment.html")
    Observable<Result<SuperParser>> addComment(
            @Field("custId") String custId,
            @Field("type") String type,
            @Field("replyCustId") String replyCustId,
            @Field("content") String content,
            @Field("clientSign") String clientSign
    );

    /**
     * Deletes by comment id, as setCancelLike does, not by the custId and type pair.
     */
    @FormUrlEncoded
    @POST("comment/DelComment.html")
    Observable<Result<SuperParser>> deleteComment(
            @Field("id") String id,
            @Field("clientSign") String clientSign
    );

}
