/*
 * Declares account, profile, feedback, follow and account-binding endpoints as a Retrofit
 * interface. Each method becomes a form-url-encoded POST to the relative path in its @POST, and
 * each @Field name becomes the form key for that argument. Every method ends with a clientSign
 * field, so callers must supply it on each request. All but one return an RxJava Observable of
 * Result, which delivers either the parsed body or a transport error as an item. getCustInfoSync
 * instead returns a Call that sends nothing until it is executed or enqueued.
 */
package com.evdeto.data.api;

import com.evdeto.data.api.model.FollowListParser;
import com.evdeto.data.api.model.FollowerListParser;
import com.evdeto.data.api.model.PersonalBaseParser;
import com.evdeto.data.api.model.PersonalParser.BindCustParser;
import com.evdeto.data.api.model.PersonalParser.CustInfoParser;
import com.evdeto.data.api.model.PersonalParser.RunNumberParser;
import com.evdeto.data.api.model.PersonalParser.SimpleCustInfoListParser;
import com.evdeto.data.api.model.QuerySuggestionParser;
import com.evdeto.data.api.model.RegisterParser;
import com.evdeto.data.api.model.SafeParser;
import com.evdeto.data.api.model.SelfSuggestionParser;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.api.model.UpdateInfoParser;
import com.evdeto.data.api.model.UserParser;

import retrofit.Call;
import retrofit.Result;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

public interface PersonalAPI {
    /**
     * The Observable is cold: the POST is sent only when it is subscribed, and once for each
     * subscription.
     */
    @FormUrlEncoded
    @POST("cust/Login.html")
    Observable<Result<UserParser>> login(
            @Field("loginNumber") String loginNumber,
            @Field("password") String password,
            @Field("clientSign") String clientSign);

    /**
     * custType is posted only here. bindAccount otherwise posts the same loginNumber, password,
     * unionType and authCode set.
     */
    @FormUrlEncoded
    @POST("cust/Register.html")
    Observable<Result<RegisterParser>> register(
            @Field("loginNumber") String loginNumber,
            @Field("password") String password,
            @Field("unionType") String unionType,
            @Field("custType") String custType,
            @Field("authCode") String authCode,
            @Field("clientSign") String clientSign);

    @FormUrlEncoded
    @POST("advice/CreateAdvice.html")
    Observable<Result<SuperParser>> sendSuggestion(
            @Field("content") String content,
            @Field("clientSign") String clientSign
    );

    /**
     * Fetches one piece of feedback by its id string, while getSelfSuggestion lists feedback with
     * no id at all.
     */
    @FormUrlEncoded
    @POST("advice/GetAdviceById.html")
    Observable<Result<QuerySuggestionParser>> getSuggestion(
            @Field("id") String id,
            @Field("clientSign") String clientSign
    );

    /**
     * 登出
     */
    @FormUrlEncoded
    @POST("cust/Logout.html")
    Observable<Result<SuperParser>> loginOut(
            @Field("clientSign") String clientSign
    );

    @FormUrlEncoded
    @POST("advice/GetAllAdvice.html")
    Observable<Result<SelfSuggestionParser>> getSelfSuggestion(
            @Field("clientSign") String clientSign
    );

    /**
     * Same endpoint and fields as getCustInfoSync below; that variant returns a Call that runs
     * once per execute or enqueue and must be cloned to be sent again.
     */
    @FormUrlEncoded
    @POST("cust/CustInfo.html")
    Observable<Result<CustInfoParser>> getCustInfo(
            @Field("custId") String custId,
            @Field("clientSign") String clientSign
    );

    /**
     * 同步请求
     */
    @FormUrlEncoded
    @POST("cust/CustInfo.html")
    Call<CustInfoParser> getCustInfoSync(
            @Field("custId") String custId,
            @Field("clientSign") String clientSign
    );

    /**
     * Every profile value is sent as a String, so this interface does not check units for height
     * and weight or the birthday format.
     */
    @FormUrlEncoded
    @POST("cust/ModifyInfo.html")
    Observable<Result<SuperParser>> personDetailModify(
            @Field("custName") String custName,
            @Field("sex") String sex,
            @Field("height") String height,
            @Field("weight") String weight,
            @Field("birthday") String birthday,
            @Field("address") String address,
            @Field("clientSign") String clientSign
    );

    /**
     * 修改头像
     */
    @FormUrlEncoded
    @POST("cust/ModifyAvatar.html")
    Observable<Result<SuperParser>> modifyAvatar(
            @Field("avatar") String avatar,
            @Field("clientSign") String clientSign
    );


    /**
     * Posts only the phone number. register, bindAccount and forgetPsw each carry an authCode
     * field of their own.
     */
    @FormUrlEncoded
    @POST("sms/AuthCode.html")
    Observable<Result<SuperParser>> phoneAuthority(
            @Field("phone") String phone,
            @Field("clientSign") String clientSign
    );

    @FormUrlEncoded
    @POST("security/keyChain.html")
    Observable<Result<SafeParser>> safeAuthority(
            @Field("clientSign") String clientSign
    );

    @FormUrlEncoded
    @POST("cust/Delete.html")
    Observable<Result<SuperParser>> deleteUser(
            @Field("custId") String custId,
            @Field("clientSign") String clientSign
    );

    /**
     * custIds is one String posted as a single form field, so joining several ids is left to the
     * caller.
     */
    @FormUrlEncoded
    @POST("cust/GetSimpleCustInfoList.html")
    Observable<Result<SimpleCustInfoListParser>> getSimpleCustInfoList(
            @Field("custIds") String custIds,
            @Field("clientSign") String clientSign
    );

    @FormUrlEncoded
    @POST("cust/GetRunningCnt.html")
    Observable<Result<RunNumberParser>> getRunNumber(
            @Field("clientSign") String clientSign
    );

    @FormUrlEncoded
    @POST("running/GetCustRecord.html")
    Observable<Result<PersonalBaseParser>> getPersonalBaseDatas(
            @Field("custId") String custId,
            @Field("clientSign") String clientSign
    );

    /**
     * Platform and version values are posted exactly as given and parsed into an UpdateInfoParser.
     */
    @FormUrlEncoded
    @POST("update/check.html")
    Observable<Result<UpdateInfoParser>> updateCheck(
            @Field("bundle") String bundle,
            @Field("platform") String platform,
            @Field("systemVersion") String systemVersion,
            @Field("buildVersion") String buildVersion,
            @Field("clientSign") String clientSign
    );

    /**
     * pageNo and pageSize are Strings, so callers convert page numbers before calling.
     * getFollowerList posts the same four fields to a different path and parses a different type.
     */
    @FormUrlEncoded
    @POST("follow/List.html")
    Observable<Result<FollowListParser>> getFollowList(
            @Field("custId") String custId,
            @Field("pageNo") String pageNo,
            @Field("pageSize") String pageSize,
            @Field("clientSign") String clientSign
    );

    @FormUrlEncoded
    @POST("followers/List.html")
    Observable<Result<FollowerListParser>> getFollowerList(
            @Field("custId") String custId,
            @Field("pageNo") String pageNo,
            @Field("pageSize") String pageSize,
            @Field("clientSign") String clientSign
    );

    /**
     * addFocus and deleteFocus differ only in path; both post the target custId and return a
     * SuperParser.
     */
    @FormUrlEncoded
    @POST("follow/Add.html")
    Observable<Result<SuperParser>> addFocus(
            @Field("custId") String custId,
            @Field("clientSign") String clientSign
    );

    @FormUrlEncoded
    @POST("follow/Del.html")
    Observable<Result<SuperParser>> deleteFocus(
            @Field("custId") String custId,
            @Field("clientSign") String clientSign
    );

    @FormUrlEncoded
    @POST("cust/BindCust.html")
    Observable<Result<SuperParser>> bindAccount(
            @Field("loginNumber") String loginNumber,
            @Field("password") String password,
            @Field("unionType") String unionType,
            @Field("authCode") String authCode,
            @Field("clientSign") String clientSign
    );

    /**
     * Posts the new password together with authCode and, unlike bindAccount, has no unionType
     * field.
     */
    @FormUrlEncoded
    @POST("cust/ForgetPwd.html")
    Observable<Result<SuperParser>> forgetPsw(
            @Field("loginNumber") String loginNumber,
            @Field("password") String password,
            @Field("authCode") String authCode,
            @Field("clientSign") String clientSign
    );

    @FormUrlEncoded
    @POST("cust/BindStatus.html")
    Observable<Result<BindCustParser>> getBindStatus(
            @Field("mobileNum") String mobileNum,
            @Field("weChat") String weChat,
            @Field("weibo") String weibo,
            @Field("QQ") String QQ,
            @Field("clientSign") String clientSign
    );

    /**
     * The Java parameter is named loginNumber, but its value is posted under the unionType key.
     */
    @FormUrlEncoded
    @POST("cust/Unbind.html")
    Observable<Result<SuperParser>> unBindCust(
            @Field("unionType") String loginNumber,
            @Field("clientSign") String clientSign
    );
}
