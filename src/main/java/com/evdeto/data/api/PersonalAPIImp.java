/*
 * Implements PersonalAPI by routing every call through AutoSignAspect before it reaches a wrapped
 * PersonalAPI delegate. Each public method packs itself, its arguments and a JoinPoint into an
 * AroundClosure subclass. It links the closure to that join point, hands the result to
 * AutoSignAspect.sign and returns whatever sign returns. The closure's run unpacks the state into
 * the matching static Body method, which alone calls the delegate. The static JoinPoint.StaticPart
 * fields are filled by the static initializer and shared by all instances.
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

import org.drasalio.gintonic.annotation.AutoSign;
import org.drasalio.gintonic.aspect.AutoSignAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import retrofit.Call;
import retrofit.Result;
import retrofit.http.Field;

import rx.Observable;

/**
 * 个人模块Service接口实现类
 */
public class PersonalAPIImp implements PersonalAPI {
    /**
     * Delegate that every Body method forwards to. It is assigned only in the constructor and is
     * read as api.personalAPI because the bodies are static.
     */
    PersonalAPI personalAPI;

    /**
     * There is no null check here: a null delegate surfaces only when a closure's body runs and
     * dereferences api.personalAPI.
     */
    public PersonalAPIImp(PersonalAPI personalAPI) {
        this.personalAPI = personalAPI;
    }

    /**
     * 注册
     */
    private static JoinPoint.StaticPart registerPoint;

    /**
     * Called from RegisterClosure.run. It is static and package-private so the closure can reach
     * it, with the instance passed explicitly as api. The point argument is accepted but never
     * used, and this is the only path in register that calls the delegate.
     */
    static final Observable registerBody(PersonalAPIImp api, String loginNumber, String password,
                                         String unionType, String custType, String authCode, String clientSign, JoinPoint point) {
        return api.personalAPI.register(loginNumber, password, unionType, custType, authCode, clientSign);
    }

    /**
     * Builds the closure state in the exact order RegisterClosure.run reads it: index 0 is this,
     * indexes 1 to 6 are the six Strings in parameter order, and index 7 is the JoinPoint. For
     * register("u","p","t","c","a","s"), run casts state[1] back to "u" as loginNumber and
     * state[7] to JoinPoint. Swapping two Strings here would still compile but send each value in
     * the wrong field.
     */
    @Override
    @AutoSign
    public Observable<Result<RegisterParser>> register(String loginNumber, String password, String unionType, String custType,
                                                       String authCode, String clientSign) {
        try {
            // aspectOf returns the singleton aspect instance and throws NoAspectBoundException if
            // none is bound; that exception is caught below like any other Throwable.
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            // makeJP gets this as both the executing object and the target, plus a fresh argument
            // array because register has more than two parameters. linkClosureAndJoinPoint stores
            // the closure in that join point and returns it as the ProceedingJoinPoint that sign
            // receives. The generic cast is erased, so only the Observable type is checked at run
            // time.
            return (Observable<Result<RegisterParser>>) aspect.sign(new RegisterClosure(new Object[]{
                    this, loginNumber, password, unionType, custType, authCode, clientSign, Factory.makeJP(registerPoint, this, this, new Object[]{loginNumber, password, unionType, custType, authCode, clientSign})
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow throws its argument itself, so checked Throwables from sign leave unchanged
            // without a throws clause. The throw keyword here only tells the compiler this path
            // never completes normally.
            throw rethrow(thrown);
        }
    }

    /**
     * 登录
     */
    private static JoinPoint.StaticPart loginPoint;

    /**
     * Reached from LoginClosure.run with state[1] to state[3] as loginNumber, password and
     * clientSign, which it forwards to the delegate in the same order.
     */
    static final Observable loginBody(PersonalAPIImp api, String loginNumber, String password,
                                      String clientSign, JoinPoint point) {
        return api.personalAPI.login(loginNumber, password, clientSign);
    }

    /**
     * With three parameters the join point again gets its arguments as an Object[]. The state
     * layout is {this, loginNumber, password, clientSign, joinPoint}, five slots matching
     * LoginClosure's casts.
     */
    @Override
    @AutoSign
    public Observable<Result<UserParser>> login(String loginNumber, String password, String clientSign) {
        try {
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            return (Observable<Result<UserParser>>) aspect.sign(new LoginClosure(new Object[]{
                    this, loginNumber, password, clientSign, Factory.makeJP(loginPoint, this, this, new Object[]{loginNumber, password, clientSign})
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Same unchanged rethrow as in register, so a failure inside sign or the delegate
            // reaches the caller with its original type.
            throw rethrow(thrown);
        }
    }

    /**
     * 手机验证是否已被注册
     */
    private static JoinPoint.StaticPart phoneAuthorityPoint;

    /**
     * Target of PhoneAuthorityClosure.run; it passes phone and clientSign straight to the
     * delegate.
     */
    static final Observable phoneAuthorityBody(PersonalAPIImp api, String phone, String clientSign,
                                               JoinPoint point) {
        return api.personalAPI.phoneAuthority(phone, clientSign);
    }

    /**
     * With exactly two parameters, makeJP uses its two-argument overload instead of an array, and
     * the join point still exposes both values as its arguments. The state is {this, phone,
     * clientSign, joinPoint}.
     */
    @Override
    @AutoSign
    public Observable<Result<SuperParser>> phoneAuthority(String phone, String clientSign) {
        try {
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            return (Observable<Result<SuperParser>>) aspect.sign(new PhoneAuthorityClosure(new Object[]{
                    this, phone, clientSign, Factory.makeJP(phoneAuthorityPoint, this, this, phone, clientSign)
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * 个人基础信息修改
     */
    private static JoinPoint.StaticPart personDetailModifyPoint;

    /**
     * The widest body: PersonDetailModifyClosure supplies seven Strings from state[1] to state[7]
     * and the JoinPoint from state[8].
     */
    static final Observable personDetailModifyBody(PersonalAPIImp api, String custName, String sex,
                                                   String height, String weight, String birthday, String address, String clientSign, JoinPoint point) {
        return api.personalAPI.personDetailModify(custName, sex, height, weight, birthday, address, clientSign);
    }

    /**
     * The nine-slot state array and the seven-entry argument array must list the fields in
     * signature order. They must also match the parameter names recorded for
     * personDetailModifyPoint, so the join point's signature names line up with its argument
     * values.
     */
    @Override
    @AutoSign
    public Observable<Result<SuperParser>> personDetailModify(@Field("custName") String custName, @Field("sex") String sex,
                                                              @Field("height") String height, @Field("weight") String weight,
                                                              @Field("birthday") String birthday, @Field("address") String address, @Field("clientSign") String clientSign) {
        try {
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            return (Observable<Result<SuperParser>>) aspect.sign(new PersonDetailModifyClosure(new Object[]{
                    this, custName, sex, height, weight, birthday, address, clientSign, Factory.makeJP(personDetailModifyPoint, this, this, new Object[]{custName, sex, height, weight, birthday, address, clientSign})
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * 找回密码
     */
    private static JoinPoint.StaticPart forgetPswPoint;

    /**
     * Called by ForgetPswClosure with slots 1 to 4 as loginNumber, password, authCode and
     * clientSign; the JoinPoint in slot 5 is ignored.
     */
    static final Observable forgetPswBody(PersonalAPIImp api, String loginNumber, String password,
                                          String authCode, String clientSign, JoinPoint point) {
        return api.personalAPI.forgetPsw(loginNumber, password, authCode, clientSign);
    }

    /**
     * Four arguments, so they go to makeJP as an array, and the six-slot state ends with the
     * JoinPoint that ForgetPswClosure casts from index 5.
     */
    @Override
    @AutoSign
    public Observable<Result<SuperParser>> forgetPsw(@Field("loginNumber") String loginNumber, @Field("password") String password,
                                                     @Field("authCode") String authCode, @Field("clientSign") String clientSign) {
        try {
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            return (Observable<Result<SuperParser>>) aspect.sign(new ForgetPswClosure(new Object[]{
                    this, loginNumber, password, authCode, clientSign, Factory.makeJP(forgetPswPoint, this, this, new Object[]{loginNumber, password, authCode, clientSign})
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * 注销账户
     */
    private static JoinPoint.StaticPart deleteUserPoint;

    /**
     * Forwards custId and clientSign from DeleteUserClosure's state to the delegate's deleteUser.
     */
    static final Observable deleteUserBody(PersonalAPIImp api, String custId, String clientSign,
                                           JoinPoint point) {
        return api.personalAPI.deleteUser(custId, clientSign);
    }

    /**
     * The two-argument makeJP overload is used here; the state is {this, custId, clientSign,
     * joinPoint}, matching DeleteUserClosure's four casts.
     */
    @Override
    @AutoSign
    public Observable<Result<SuperParser>> deleteUser(@Field("custId") String custId, @Field("clientSign") String clientSign) {
        try {
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            return (Observable<Result<SuperParser>>) aspect.sign(new DeleteUserClosure(new Object[]{
                    this, custId, clientSign, Factory.makeJP(deleteUserPoint, this, this, custId, clientSign)
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * 修改头像
     */
    private static JoinPoint.StaticPart modifyAvatarPoint;

    /**
     * Forwards avatar and clientSign unchanged; no check on the avatar String happens in this
     * class.
     */
    static final Observable modifyAvatarBody(PersonalAPIImp api, String avatar, String clientSign,
                                             JoinPoint point) {
        return api.personalAPI.modifyAvatar(avatar, clientSign);
    }

    /**
     * Same two-argument layout as deleteUser, read back by ModifyAvatarClosure as instance,
     * avatar, clientSign and JoinPoint.
     */
    @Override
    @AutoSign
    public Observable<Result<SuperParser>> modifyAvatar(@Field("avatar") String avatar, @Field("clientSign") String clientSign) {
        try {
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            return (Observable<Result<SuperParser>>) aspect.sign(new ModifyAvatarClosure(new Object[]{
                    this, avatar, clientSign, Factory.makeJP(modifyAvatarPoint, this, this, avatar, clientSign)
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * 登出
     */
    private static JoinPoint.StaticPart loginOutPoint;

    /**
     * Single-String body: LoginOutClosure reads clientSign from state[1] and the JoinPoint from
     * state[2].
     */
    static final Observable loginOutBody(PersonalAPIImp api, String clientSign, JoinPoint point) {
        return api.personalAPI.loginOut(clientSign);
    }

    /**
     * Uses the one-argument makeJP overload, so the state shrinks to three slots.
     */
    @Override
    @AutoSign
    public Observable<Result<SuperParser>> loginOut(@Field("clientSign") String clientSign) {
        try {
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            return (Observable<Result<SuperParser>>) aspect.sign(new LoginOutClosure(new Object[]{
                    this, clientSign, Factory.makeJP(loginOutPoint, this, this, clientSign)
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * 绑定账号
     */
    private static JoinPoint.StaticPart bindAccountPoint;

    /**
     * Called from BindAccountClosure with five Strings taken from state[1] to state[5].
     */
    static final Observable bindAccountBody(PersonalAPIImp api, String loginNumber, String password,
                                            String unionType, String authCode, String clientSign, JoinPoint point) {
        return api.personalAPI.bindAccount(loginNumber, password, unionType, authCode, clientSign);
    }

    /**
     * Five arguments go to makeJP as an array; the seven-slot state puts the JoinPoint last at
     * index 6.
     */
    @Override
    @AutoSign
    public Observable<Result<SuperParser>> bindAccount(@Field("loginNumber") String loginNumber, @Field("password") String password,
                                                       @Field("unionType") String unionType, @Field("authCode") String authCode,
                                                       @Field("clientSign") String clientSign) {
        try {
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            return (Observable<Result<SuperParser>>) aspect.sign(new BindAccountClosure(new Object[]{
                    this, loginNumber, password, unionType, authCode, clientSign, Factory.makeJP(bindAccountPoint, this, this, new Object[]{loginNumber, password, unionType, authCode, clientSign})
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * 获取粉丝列表(返回粉丝集合)
     */
    private static JoinPoint.StaticPart getFollowerListPoint;

    /**
     * pageNo and pageSize stay Strings all the way to the delegate, so a value such as "0" or ""
     * is forwarded as given with no parsing or range check.
     */
    static final Observable getFollowerListBody(PersonalAPIImp api, String custId, String pageNo,
                                                String pageSize, String clientSign, JoinPoint point) {
        return api.personalAPI.getFollowerList(custId, pageNo, pageSize, clientSign);
    }

    /**
     * Uses the same four-String layout as getFollowList; GetFollowerListClosure reads the
     * JoinPoint from index 5.
     */
    @Override
    @AutoSign
    public Observable<Result<FollowerListParser>> getFollowerList(@Field("custId") String custId, @Field("pageNo") String pageNo,
                                                                  @Field("pageSize") String pageSize, @Field("clientSign") String clientSign) {
        try {
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            return (Observable<Result<FollowerListParser>>) aspect.sign(new GetFollowerListClosure(new Object[]{
                    this, custId, pageNo, pageSize, clientSign, Factory.makeJP(getFollowerListPoint, this, this, new Object[]{custId, pageNo, pageSize, clientSign})
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Static part for getFollowList, assigned in the static initializer. It stays null until class
     * initialization reaches that block, which completes before any instance is created.
     */
    private static JoinPoint.StaticPart getFollowListPoint;

    /**
     * Reached through GetFollowListClosure; it forwards custId, pageNo, pageSize and clientSign in
     * that order.
     */
    static final Observable getFollowListBody(PersonalAPIImp api, String custId, String pageNo,
                                              String pageSize, String clientSign, JoinPoint point) {
        return api.personalAPI.getFollowList(custId, pageNo, pageSize, clientSign);
    }

    /**
     * The state is {this, custId, pageNo, pageSize, clientSign, joinPoint}, and the join point
     * receives the four Strings as an array.
     */
    @Override
    @AutoSign
    public Observable<Result<FollowListParser>> getFollowList(@Field("custId") String custId, @Field("pageNo") String pageNo,
                                                              @Field("pageSize") String pageSize, @Field("clientSign") String clientSign) {
        try {
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            return (Observable<Result<FollowListParser>>) aspect.sign(new GetFollowListClosure(new Object[]{
                    this, custId, pageNo, pageSize, clientSign, Factory.makeJP(getFollowListPoint, this, this, new Object[]{custId, pageNo, pageSize, clientSign})
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Static part for addFocus, set in the static initializer.
     */
    private static JoinPoint.StaticPart addFocusPoint;

    /**
     * Forwards custId and clientSign from AddFocusClosure to the delegate's addFocus.
     */
    static final Observable addFocusBody(PersonalAPIImp api, String custId, String clientSign,
                                         JoinPoint point) {
        return api.personalAPI.addFocus(custId, clientSign);
    }

    /**
     * Two-argument makeJP overload; the four-slot state matches AddFocusClosure.
     */
    @Override
    @AutoSign
    public Observable<Result<SuperParser>> addFocus(@Field("custId") String custId, @Field("clientSign") String clientSign) {
        try {
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            return (Observable<Result<SuperParser>>) aspect.sign(new AddFocusClosure(new Object[]{
                    this, custId, clientSign, Factory.makeJP(addFocusPoint, this, this, custId, clientSign)
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Static part for deleteFocus, set in the static initializer.
     */
    private static JoinPoint.StaticPart deleteFocusPoint;

    /**
     * Forwards custId and clientSign from DeleteFocusClosure to the delegate's deleteFocus.
     */
    static final Observable deleteFocusBody(PersonalAPIImp api, String custId, String clientSign,
                                            JoinPoint point) {
        return api.personalAPI.deleteFocus(custId, clientSign);
    }

    /**
     * Same layout as addFocus but linked to deleteFocusPoint and DeleteFocusClosure, so the join
     * point reports deleteFocus's signature.
     */
    @Override
    @AutoSign
    public Observable<Result<SuperParser>> deleteFocus(@Field("custId") String custId, @Field("clientSign") String clientSign) {
        try {
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            return (Observable<Result<SuperParser>>) aspect.sign(new DeleteFocusClosure(new Object[]{
                    this, custId, clientSign, Factory.makeJP(deleteFocusPoint, this, this, custId, clientSign)
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Static part for getPersonalBaseDatas, set in the static initializer.
     */
    private static JoinPoint.StaticPart getPersonalBaseDatasPoint;

    /**
     * Called from GetPersonalBaseDatasClosure with custId and clientSign.
     */
    static final Observable getPersonalBaseDatasBody(PersonalAPIImp api, String custId, String clientSign,
                                                     JoinPoint point) {
        return api.personalAPI.getPersonalBaseDatas(custId, clientSign);
    }

    /**
     * Two-argument join point and four-slot state, matching GetPersonalBaseDatasClosure.
     */
    @Override
    @AutoSign
    public Observable<Result<PersonalBaseParser>> getPersonalBaseDatas(@Field("custId") String custId, @Field("clientSign") String clientSign) {
        try {
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            return (Observable<Result<PersonalBaseParser>>) aspect.sign(new GetPersonalBaseDatasClosure(new Object[]{
                    this, custId, clientSign, Factory.makeJP(getPersonalBaseDatasPoint, this, this, custId, clientSign)
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Static part for sendSuggestion, set in the static initializer.
     */
    private static JoinPoint.StaticPart sendSuggestionPoint;

    /**
     * Forwards the content String as given; this class never checks its length or emptiness.
     */
    static final Observable sendSuggestionBody(PersonalAPIImp api, String content, String clientSign,
                                               JoinPoint point) {
        return api.personalAPI.sendSuggestion(content, clientSign);
    }

    /**
     * The state is {this, content, clientSign, joinPoint}, in the order SendSuggestionClosure
     * casts it.
     */
    @Override
    @AutoSign
    public Observable<Result<SuperParser>> sendSuggestion(@Field("content") String content, @Field("clientSign") String clientSign) {
        try {
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            return (Observable<Result<SuperParser>>) aspect.sign(new SendSuggestionClosure(new Object[]{
                    this, content, clientSign, Factory.makeJP(sendSuggestionPoint, this, this, content, clientSign)
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Static part for getSuggestion, set in the static initializer.
     */
    private static JoinPoint.StaticPart getSuggestionPoint;

    /**
     * Forwards id and clientSign from GetSuggestionClosure.
     */
    static final Observable getSuggestionBody(PersonalAPIImp api, String id, String clientSign,
                                              JoinPoint point) {
        return api.personalAPI.getSuggestion(id, clientSign);
    }

    /**
     * Unlike most methods here, the result is cast to the raw Observable. After erasure this is
     * the same check as the parameterized casts, with an unchecked conversion on return.
     */
    @Override
    @AutoSign
    public Observable<Result<QuerySuggestionParser>> getSuggestion(@Field("id") String id, @Field("clientSign") String clientSign) {
        try {
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            // Builds the four-slot state and the two-argument join point in one expression, in the
            // same order as the other two-argument methods.
            return (Observable) aspect.sign((new GetSuggestionClosure(new Object[]{this, id, clientSign, Factory.makeJP(getSuggestionPoint, this, this, id, clientSign)})).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Static part for getSelfSuggestion, set in the static initializer.
     */
    private static JoinPoint.StaticPart getSelfSuggestionPoint;

    /**
     * Forwards only clientSign, taken from state[1] by GetSelfSuggestionClosure.
     */
    static final Observable getSelfSuggestionBody(PersonalAPIImp api, String clientSign, JoinPoint point) {
        return api.personalAPI.getSelfSuggestion(clientSign);
    }

    /**
     * Also cast to the raw Observable, like getSuggestion.
     */
    @Override
    @AutoSign
    public Observable<Result<SelfSuggestionParser>> getSelfSuggestion(@Field("clientSign") String clientSign) {
        try {
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            // One-argument makeJP overload with a three-slot state {this, clientSign, joinPoint}.
            return (Observable) aspect.sign((new GetSelfSuggestionClosure(new Object[]{this, clientSign, Factory.makeJP(getSelfSuggestionPoint, this, this, clientSign)})).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * 获取用户信息
     */
    private static JoinPoint.StaticPart getCustInfoPoint;

    /**
     * Forwards custId and clientSign from GetCustInfoClosure.
     */
    static final Observable getCustInfoBody(PersonalAPIImp api, String custId, String clientSign,
                                            JoinPoint point) {
        return api.personalAPI.getCustInfo(custId, clientSign);
    }

    /**
     * Two-argument layout read back by GetCustInfoClosure.
     */
    @Override
    @AutoSign
    public Observable<Result<CustInfoParser>> getCustInfo(@Field("custId") String custId, @Field("clientSign") String clientSign) {
        try {
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            return (Observable<Result<CustInfoParser>>) aspect.sign(new GetCustInfoClosure(new Object[]{
                    this, custId, clientSign, Factory.makeJP(getCustInfoPoint, this, this, custId, clientSign)
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * 同步获取用户信息
     */
    private static JoinPoint.StaticPart getCustInfoSyncPoint;

    /**
     * Returns the delegate's retrofit Call instead of an Observable, so the caller decides when to
     * execute the request.
     */
    static final Call getCustInfoSyncBody(PersonalAPIImp api, String custId, String clientSign,
                                          JoinPoint point) {
        return api.personalAPI.getCustInfoSync(custId, clientSign);
    }

    /**
     * Follows the same closure path as every other endpoint, but sign's result is cast to Call
     * because the body returns the delegate's Call.
     */
    @Override
    @AutoSign
    public Call<CustInfoParser> getCustInfoSync(@Field("custId") String custId, @Field("clientSign") String clientSign) {
        try {
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            return (Call<CustInfoParser>) aspect.sign(new GetCustInfoSyncClosure(new Object[]{
                    this, custId, clientSign, Factory.makeJP(getCustInfoSyncPoint, this, this, custId, clientSign)
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Static part for safeAuthority, set in the static initializer.
     */
    private static JoinPoint.StaticPart safeAuthorityPoint;

    /**
     * Forwards only clientSign, from SafeAuthorityClosure's state[1].
     */
    static final Observable safeAuthorityBody(PersonalAPIImp api, String clientSign, JoinPoint point) {
        return api.personalAPI.safeAuthority(clientSign);
    }

    /**
     * One-argument join point and three-slot state.
     */
    @Override
    @AutoSign
    public Observable<Result<SafeParser>> safeAuthority(@Field("clientSign") String clientSign) {
        try {
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            return (Observable<Result<SafeParser>>) aspect.sign(new SafeAuthorityClosure(new Object[]{
                    this, clientSign, Factory.makeJP(safeAuthorityPoint, this, this, clientSign)
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Static part for updateCheck, set in the static initializer.
     */
    private static JoinPoint.StaticPart updateCheckPoint;

    /**
     * Forwards bundle, platform, systemVersion, buildVersion and clientSign in that order. The
     * version values are passed as Strings and never compared here.
     */
    static final Observable updateCheckBody(PersonalAPIImp api, String bundle, String platform,
                                            String systemVersion, String buildVersion, String clientSign, JoinPoint point) {
        return api.personalAPI.updateCheck(bundle, platform, systemVersion, buildVersion, clientSign);
    }

    /**
     * Five arguments go to makeJP as an array; UpdateCheckClosure reads the JoinPoint from index
     * 6.
     */
    @Override
    @AutoSign
    public Observable<Result<UpdateInfoParser>> updateCheck(@Field("bundle") String bundle, @Field("platform") String platform,
                                                            @Field("systemVersion") String systemVersion, @Field("buildVersion") String buildVersion,
                                                            @Field("clientSign") String clientSign) {
        try {
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            return (Observable<Result<UpdateInfoParser>>) aspect.sign(new UpdateCheckClosure(new Object[]{
                    this, bundle, platform, systemVersion, buildVersion, clientSign, Factory.makeJP(updateCheckPoint, this, this, new Object[]{bundle, platform, systemVersion, buildVersion, clientSign})
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Static part for getSimpleCustInfoList, set in the static initializer.
     */
    private static JoinPoint.StaticPart getSimpleCustInfoListPoint;

    /**
     * custIds is a single String handed to the delegate as is; this class neither splits it nor
     * counts its entries.
     */
    static final Observable getSimpleCustInfoListBody(PersonalAPIImp api, String custIds,
                                                      String clientSign, JoinPoint point) {
        return api.personalAPI.getSimpleCustInfoList(custIds, clientSign);
    }

    /**
     * Two-argument layout matching GetSimpleCustInfoListClosure.
     */
    @Override
    @AutoSign
    public Observable<Result<SimpleCustInfoListParser>> getSimpleCustInfoList(@Field("custIds") String custIds, @Field("clientSign") String clientSign) {
        try {
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            return (Observable<Result<SimpleCustInfoListParser>>) aspect.sign(new GetSimpleCustInfoListClosure(new Object[]{
                    this, custIds, clientSign, Factory.makeJP(getSimpleCustInfoListPoint, this, this, custIds, clientSign)
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * 获取绑定状态
     */
    private static JoinPoint.StaticPart getBindStatusPoint;

    /**
     * Forwards mobileNum, weChat, weibo, QQ and clientSign in signature order from
     * GetBindStatusClosure.
     */
    static final Observable getBindStatusBody(PersonalAPIImp api, String mobileNum, String weChat,
                                              String weibo, String QQ, String clientSign, JoinPoint point) {
        return api.personalAPI.getBindStatus(mobileNum, weChat, weibo, QQ, clientSign);
    }

    /**
     * Five-String array join point; the seven-slot state puts the JoinPoint at index 6.
     */
    @Override
    @AutoSign
    public Observable<Result<BindCustParser>> getBindStatus(@Field("mobileNum") String mobileNum, @Field("weChat") String weChat,
                                                            @Field("weibo") String weibo, @Field("QQ") String QQ, @Field("clientSign") String clientSign) {
        try {
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            return (Observable<Result<BindCustParser>>) aspect.sign(new GetBindStatusClosure(new Object[]{
                    this, mobileNum, weChat, weibo, QQ, clientSign, Factory.makeJP(getBindStatusPoint, this, this, new Object[]{mobileNum, weChat, weibo, QQ, clientSign})
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Static part for unBindCust, set in the static initializer.
     */
    private static JoinPoint.StaticPart unBindCustPoint;

    /**
     * Forwards unionType and clientSign from UnBindCustClosure.
     */
    static final Observable unBindCustBody(PersonalAPIImp api, String unionType, String clientSign,
                                           JoinPoint point) {
        return api.personalAPI.unBindCust(unionType, clientSign);
    }

    /**
     * Two-argument join point with the four-slot state {this, unionType, clientSign, joinPoint}.
     */
    @Override
    @AutoSign
    public Observable<Result<SuperParser>> unBindCust(@Field("unionType") String unionType, @Field("clientSign") String clientSign) {
        try {
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            return (Observable<Result<SuperParser>>) aspect.sign(new UnBindCustClosure(new Object[]{
                    this, unionType, clientSign, Factory.makeJP(unBindCustPoint, this, this, unionType, clientSign)
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * 获取跑者人数信息
     */
    private static JoinPoint.StaticPart getRunNumberPoint;

    /**
     * Forwards clientSign alone from GetRunNumberClosure's state[1].
     */
    static final Observable getRunNumberBody(PersonalAPIImp api, String clientSign, JoinPoint point) {
        return api.personalAPI.getRunNumber(clientSign);
    }

    /**
     * One-argument join point and three-slot state.
     */
    @Override
    @AutoSign
    public Observable<Result<RunNumberParser>> getRunNumber(@Field("clientSign") String clientSign) {
        try {
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            return (Observable<Result<RunNumberParser>>) aspect.sign(new GetRunNumberClosure(new Object[]{
                    this, clientSign, Factory.makeJP(getRunNumberPoint, this, this, clientSign)
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * 初始化各方法连接点的静态信息
     */
    static {
        // Runs once during class initialization, after the field declarations above (which have no
        // initializers), so every static part is set before any method can run. An endpoint added
        // without a matching assignment here would pass a null static part to makeJP.
        Factory factory = new Factory("PersonalAPIImp.java", PersonalAPIImp.class);
        // Each makeSJP builds a method-execution static part whose signature mirrors the method.
        // "1" is the public modifier, parameter types and names are colon-separated in declaration
        // order, the exceptions string is empty, and the return type is the raw rx.Observable.
        registerPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "register", "com.evdeto.data.api.PersonalAPIImp",
                        "java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String",
                        "loginNumber:password:unionType:custType:authCode:clientSign", "", "rx.Observable"), 32);
        loginPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "login", "com.evdeto.data.api.PersonalAPIImp",
                        "java.lang.String:java.lang.String:java.lang.String", "loginNumber:password:clientSign", "",
                        "rx.Observable"), 38);
        // Assignments run in this order rather than method order; only the field each one writes
        // matters.
        getFollowListPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getFollowList", "com.evdeto.data.api.PersonalAPIImp",
                        "java.lang.String:java.lang.String:java.lang.String:java.lang.String",
                        "custId:pageNo:pageSize:clientSign", "", "rx.Observable"), 122);
        addFocusPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "addFocus", "com.evdeto.data.api.PersonalAPIImp",
                        "java.lang.String:java.lang.String", "custId:clientSign", "", "rx.Observable"), 130);
        deleteFocusPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "deleteFocus", "com.evdeto.data.api.PersonalAPIImp",
                        "java.lang.String:java.lang.String", "custId:clientSign", "", "rx.Observable"), 138);
        getPersonalBaseDatasPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getPersonalBaseDatas", "com.evdeto.data.api.PersonalAPIImp",
                        "java.lang.String:java.lang.String", "custId:clientSign", "", "rx.Observable"), 146);
        sendSuggestionPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "sendSuggestion", "com.evdeto.data.api.PersonalAPIImp",
                        "java.lang.String:java.lang.String", "content:clientSign", "", "rx.Observable"), 154);
        getSuggestionPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getSuggestion", "com.evdeto.data.api.PersonalAPIImp",
                        "java.lang.String:java.lang.String", "id:clientSign", "", "rx.Observable"), 162);
        getSelfSuggestionPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getSelfSuggestion", "com.evdeto.data.api.PersonalAPIImp",
                        "java.lang.String", "clientSign", "", "rx.Observable"), 169);
        getCustInfoPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getCustInfo", "com.evdeto.data.api.PersonalAPIImp",
                        "java.lang.String:java.lang.String", "custId:clientSign", "", "rx.Observable"), 177);
        // The only signature with retrofit.Call as its return type, matching getCustInfoSync.
        getCustInfoSyncPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getCustInfoSync", "com.evdeto.data.api.PersonalAPIImp",
                        "java.lang.String:java.lang.String", "custId:clientSign", "", "retrofit.Call"), 185);
        safeAuthorityPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "safeAuthority", "com.evdeto.data.api.PersonalAPIImp", "java.lang.String",
                        "clientSign", "", "rx.Observable"), 192);
        // The two type entries and the two names "phone:clientSign" must stay paired one to one.
        phoneAuthorityPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "phoneAuthority", "com.evdeto.data.api.PersonalAPIImp",
                        "java.lang.String:java.lang.String", "phone:clientSign", "", "rx.Observable"), 44);
        updateCheckPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "updateCheck", "com.evdeto.data.api.PersonalAPIImp",
                        "java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String",
                        "bundle:platform:systemVersion:buildVersion:clientSign", "", "rx.Observable"), 203);
        getSimpleCustInfoListPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getSimpleCustInfoList", "com.evdeto.data.api.PersonalAPIImp",
                        "java.lang.String:java.lang.String", "custIds:clientSign", "", "rx.Observable"), 211);
        getBindStatusPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getBindStatus", "com.evdeto.data.api.PersonalAPIImp",
                        "java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String",
                        "mobileNum:weChat:weibo:QQ:clientSign", "", "rx.Observable"), 221);
        unBindCustPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "unBindCust", "com.evdeto.data.api.PersonalAPIImp",
                        "java.lang.String:java.lang.String", "unionType:clientSign", "", "rx.Observable"), 229);
        getRunNumberPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRunNumber", "com.evdeto.data.api.PersonalAPIImp", "java.lang.String",
                        "clientSign", "", "rx.Observable"), 235);
        // Seven types and seven names, the longest signature; both lists follow
        // personDetailModify's parameter order.
        personDetailModifyPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "personDetailModify", "com.evdeto.data.api.PersonalAPIImp",
                        "java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String",
                        "custName:sex:height:weight:birthday:address:clientSign", "", "rx.Observable"), 57);
        forgetPswPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "forgetPsw", "com.evdeto.data.api.PersonalAPIImp",
                        "java.lang.String:java.lang.String:java.lang.String:java.lang.String",
                        "loginNumber:password:authCode:clientSign", "", "rx.Observable"), 67);
        deleteUserPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "deleteUser", "com.evdeto.data.api.PersonalAPIImp",
                        "java.lang.String:java.lang.String", "custId:clientSign", "", "rx.Observable"), 75);
        modifyAvatarPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "modifyAvatar", "com.evdeto.data.api.PersonalAPIImp",
                        "java.lang.String:java.lang.String", "avatar:clientSign", "", "rx.Observable"), 83);
        loginOutPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "loginOut", "com.evdeto.data.api.PersonalAPIImp", "java.lang.String",
                        "clientSign", "", "rx.Observable"), 90);
        bindAccountPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "bindAccount", "com.evdeto.data.api.PersonalAPIImp",
                        "java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String",
                        "loginNumber:password:unionType:authCode:clientSign", "", "rx.Observable"), 102);
        // Last assignment; after it, all the StaticPart fields declared above are non-null.
        getFollowerListPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getFollowerList", "com.evdeto.data.api.PersonalAPIImp",
                        "java.lang.String:java.lang.String:java.lang.String:java.lang.String",
                        "custId:pageNo:pageSize:clientSign", "", "rx.Observable"), 112);
    }

    /**
     * 将受检异常原样抛出，不做包装
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original Throwable
        // object is thrown as is. The declared RuntimeException return value is never produced.
        throw (T) thrown;
    }
}
