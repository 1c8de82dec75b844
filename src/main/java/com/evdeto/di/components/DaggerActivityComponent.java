/*
 * Wires dependencies for activity-level screens, list adapters and chat helper objects. It builds
 * one provider or members injector per type and hands them out through inject and provide methods.
 * The Builder collects an ActivityModule, an RxModule and an ApplicationComponent; build() checks
 * all three, and the constructor runs initialize and then initialize1 to fill every field. Values
 * owned by the application component are fetched through small factories that call it on each
 * get(). The Activity, Context, Navigator and Rx helpers come from module factories wrapped in
 * ScopedProvider, so each component instance reuses one of each. Every inject method forwards its
 * argument to the matching injector, which sets the fields that type declares.
 */
package com.evdeto.di.components;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.evdeto.data.api.ChallengeAPI;
import com.evdeto.data.api.PayAPI;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.RankAPI;
import com.evdeto.data.api.SocialAPI;
import com.evdeto.data.api.SportsAPI;
import com.evdeto.data.im.ImUtil;
import com.evdeto.data.im.ImUtil_MembersInjector;
import com.evdeto.data.im.RongConnectCallback;
import com.evdeto.data.im.RongConnectCallback_MembersInjector;
import com.evdeto.data.im.RongConversationBehaviorListener;
import com.evdeto.data.im.RongConversationBehaviorListener_MembersInjector;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.di.modules.ActivityModule;
import com.evdeto.di.modules.ActivityModule_ProvideActivityFactory;
import com.evdeto.di.modules.ActivityModule_ProvideContextFactory;
import com.evdeto.di.modules.ActivityModule_ProvideNavigatorFactory;
import com.evdeto.di.modules.RxModule;
import com.evdeto.di.modules.RxModule_ProvideRxComponentFactory;
import com.evdeto.di.modules.RxModule_ProvideRxErrFactory;
import com.evdeto.ui.AppContainer;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.components.BaseActivity_MembersInjector;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.misc.ViewOnLifecycle;
import com.evdeto.ui.module.challenge.GroupDetailsActivity;
import com.evdeto.ui.module.challenge.GroupDetailsActivity_MembersInjector;
import com.evdeto.ui.module.challenge.GroupOrderActivity;
import com.evdeto.ui.module.challenge.GroupOrderActivity_MembersInjector;
import com.evdeto.ui.module.challenge.InviteFriendsActivity;
import com.evdeto.ui.module.challenge.InviteFriendsActivity_MembersInjector;
import com.evdeto.ui.module.challenge.PaySuccessActivity;
import com.evdeto.ui.module.challenge.PaySuccessActivity_MembersInjector;
import com.evdeto.ui.module.challenge.RedPackDetailsActivity;
import com.evdeto.ui.module.challenge.RedPackDetailsActivity_MembersInjector;
import com.evdeto.ui.module.challenge.SearchActivity;
import com.evdeto.ui.module.challenge.SearchActivity_MembersInjector;
import com.evdeto.ui.module.challenge.StartGroupDetailsActivity;
import com.evdeto.ui.module.challenge.StartGroupDetailsActivity_MembersInjector;
import com.evdeto.ui.module.challenge.UnStartGroupDetailsActivity;
import com.evdeto.ui.module.challenge.UnStartGroupDetailsActivity_MembersInjector;
import com.evdeto.ui.module.challenge.adapter.RecommendFriendsAdapter;
import com.evdeto.ui.module.challenge.adapter.RecommendFriendsAdapter_MembersInjector;
import com.evdeto.ui.module.challenge.adapter.SearchAdapter;
import com.evdeto.ui.module.challenge.adapter.SearchAdapter_MembersInjector;
import com.evdeto.ui.module.challenge.adapter.StartAdapter;
import com.evdeto.ui.module.challenge.adapter.StartAdapter_MembersInjector;
import com.evdeto.ui.module.challenge.adapter.UnStartAdapter;
import com.evdeto.ui.module.challenge.adapter.UnStartAdapter_MembersInjector;
import com.evdeto.ui.module.configuration.AboutFunctionActivity;
import com.evdeto.ui.module.configuration.AboutLelActivity;
import com.evdeto.ui.module.configuration.AboutLelActivity_MembersInjector;
import com.evdeto.ui.module.configuration.AboutUsualProblemActivity;
import com.evdeto.ui.module.configuration.ConfigActivity;
import com.evdeto.ui.module.configuration.ConfigActivity_MembersInjector;
import com.evdeto.ui.module.configuration.HelpActivity;
import com.evdeto.ui.module.configuration.HelpActivity_MembersInjector;
import com.evdeto.ui.module.home.AboutPrivateActivity;
import com.evdeto.ui.module.home.AuthorityActivity;
import com.evdeto.ui.module.home.AuthorityActivity_MembersInjector;
import com.evdeto.ui.module.home.FindPswActivity;
import com.evdeto.ui.module.home.FindPswActivity_MembersInjector;
import com.evdeto.ui.module.home.FinishDetailsActivity;
import com.evdeto.ui.module.home.FinishDetailsActivity_MembersInjector;
import com.evdeto.ui.module.home.LoginActivity;
import com.evdeto.ui.module.home.LoginActivity_MembersInjector;
import com.evdeto.ui.module.home.MainActivity;
import com.evdeto.ui.module.home.MainActivity_MembersInjector;
import com.evdeto.ui.module.home.RegisterActivity;
import com.evdeto.ui.module.home.RegisterActivity_MembersInjector;
import com.evdeto.ui.module.home.WelcomActivity;
import com.evdeto.ui.module.home.WelcomActivity_MembersInjector;
import com.evdeto.ui.module.mycenter.AccountConfigActivity;
import com.evdeto.ui.module.mycenter.AccountConfigActivity_MembersInjector;
import com.evdeto.ui.module.mycenter.AccountManagerActivity;
import com.evdeto.ui.module.mycenter.AccountManagerActivity_MembersInjector;
import com.evdeto.ui.module.mycenter.EditDetailsActivity;
import com.evdeto.ui.module.mycenter.EditDetailsActivity_MembersInjector;
import com.evdeto.ui.module.mycenter.EditNickNameAcivity;
import com.evdeto.ui.module.mycenter.EditNickNameAcivity_MembersInjector;
import com.evdeto.ui.module.mycenter.FeedBackActivity;
import com.evdeto.ui.module.mycenter.FeedBackActivity_MembersInjector;
import com.evdeto.ui.module.mycenter.ImageShowActivity;
import com.evdeto.ui.module.mycenter.ModifyPswActivity;
import com.evdeto.ui.module.mycenter.ModifyPswActivity_MembersInjector;
import com.evdeto.ui.module.mycenter.MyFansListActivity;
import com.evdeto.ui.module.mycenter.MyFansListActivity_MembersInjector;
import com.evdeto.ui.module.mycenter.MyFocusListActivity;
import com.evdeto.ui.module.mycenter.MyFocusListActivity_MembersInjector;
import com.evdeto.ui.module.mycenter.OtherFansListActivity;
import com.evdeto.ui.module.mycenter.OtherFansListActivity_MembersInjector;
import com.evdeto.ui.module.mycenter.OtherFocusListActivity;
import com.evdeto.ui.module.mycenter.OtherFocusListActivity_MembersInjector;
import com.evdeto.ui.module.mycenter.PersonIntroduceActivity;
import com.evdeto.ui.module.mycenter.PhoneSubmitActivity;
import com.evdeto.ui.module.mycenter.PhoneSubmitActivity_MembersInjector;
import com.evdeto.ui.module.mycenter.adapter.MyFansAdapter;
import com.evdeto.ui.module.mycenter.adapter.MyFansAdapter_MembersInjector;
import com.evdeto.ui.module.mycenter.adapter.MyFocusAdapter;
import com.evdeto.ui.module.mycenter.adapter.MyFocusAdapter_MembersInjector;
import com.evdeto.ui.module.mycenter.adapter.OtherFansAdapter;
import com.evdeto.ui.module.mycenter.adapter.OtherFansAdapter_MembersInjector;
import com.evdeto.ui.module.mycenter.adapter.OtherFocusAdapter;
import com.evdeto.ui.module.mycenter.adapter.OtherFocusAdapter_MembersInjector;
import com.evdeto.ui.module.mycenter.adapter.StartGroupAdapter;
import com.evdeto.ui.module.mycenter.adapter.StartGroupAdapter_MembersInjector;
import com.evdeto.ui.module.mycenter.adapter.StopGroupAdapter;
import com.evdeto.ui.module.mycenter.adapter.StopGroupAdapter_MembersInjector;
import com.evdeto.ui.module.mycenter.adapter.UnStartGroupAdapter;
import com.evdeto.ui.module.mycenter.adapter.UnStartGroupAdapter_MembersInjector;
import com.evdeto.ui.module.pay.MyWalletActivity;
import com.evdeto.ui.module.pay.MyWalletActivity_MembersInjector;
import com.evdeto.ui.module.pay.PayActivity;
import com.evdeto.ui.module.pay.PayActivity_MembersInjector;
import com.evdeto.ui.module.pay.PayDtlsActivity;
import com.evdeto.ui.module.pay.PayDtlsActivity_MembersInjector;
import com.evdeto.ui.module.pay.WithdrawalsActivity;
import com.evdeto.ui.module.pay.WithdrawalsActivity_MembersInjector;
import com.evdeto.ui.module.pay.WithdrawalsDtlsActivity;
import com.evdeto.ui.module.pay.WithdrawalsDtlsActivity_MembersInjector;
import com.evdeto.ui.module.personal.MyCenterActivity;
import com.evdeto.ui.module.personal.MyCenterActivity_MembersInjector;
import com.evdeto.ui.module.personal.PerDetailsActivity;
import com.evdeto.ui.module.personal.PerDetailsActivity_MembersInjector;
import com.evdeto.ui.module.rank.CommentActivity;
import com.evdeto.ui.module.rank.CommentActivity_MembersInjector;
import com.evdeto.ui.module.rank.adapter.CommentAdapter;
import com.evdeto.ui.module.rank.adapter.CommentAdapter_MembersInjector;
import com.evdeto.ui.module.rank.adapter.DayAdapter;
import com.evdeto.ui.module.rank.adapter.DayAdapter_MembersInjector;
import com.evdeto.ui.module.rank.adapter.DisRankAdapter;
import com.evdeto.ui.module.rank.adapter.DisRankAdapter_MembersInjector;
import com.evdeto.ui.module.rank.adapter.MonthAdapter;
import com.evdeto.ui.module.rank.adapter.MonthAdapter_MembersInjector;
import com.evdeto.ui.module.rank.adapter.RedPackRankAdapter;
import com.evdeto.ui.module.rank.adapter.RedPackRankAdapter_MembersInjector;
import com.evdeto.ui.module.rank.adapter.WeekAdapter;
import com.evdeto.ui.module.rank.adapter.WeekAdapter_MembersInjector;
import com.evdeto.ui.module.rank.adapter.ZanAdapter;
import com.evdeto.ui.module.rank.adapter.ZanAdapter_MembersInjector;
import com.evdeto.ui.module.social.FriendsAdapter;
import com.evdeto.ui.module.social.FriendsAdapter_MembersInjector;
import com.evdeto.ui.module.social.FriendsDialogActivity;
import com.evdeto.ui.module.social.FriendsDialogActivity_MembersInjector;
import com.evdeto.ui.module.social.FriendsFindActivity;
import com.evdeto.ui.module.social.FriendsFindActivity_MembersInjector;
import com.evdeto.ui.module.social.ImCommentListActivity;
import com.evdeto.ui.module.social.ImCommentListActivity_MembersInjector;
import com.evdeto.ui.module.social.ImConversaionListActivity;
import com.evdeto.ui.module.social.ImConversaionListActivity_MembersInjector;
import com.evdeto.ui.module.social.ImPraiseListActivity;
import com.evdeto.ui.module.social.ImPraiseListActivity_MembersInjector;
import com.evdeto.ui.module.social.ImSystemNotificationDetailActivity;
import com.evdeto.ui.module.social.ImSystemNotificationListActivity;
import com.evdeto.ui.module.social.ImSystemNotificationListActivity_MembersInjector;
import com.evdeto.ui.module.social.NearByFriendsActivity;
import com.evdeto.ui.module.social.NearByFriendsActivity_MembersInjector;
import com.evdeto.ui.module.social.adapter.FriendsDialogAdapter;
import com.evdeto.ui.module.social.adapter.FriendsDialogAdapter_MembersInjector;
import com.evdeto.ui.module.sports.AllSportDatasActivity;
import com.evdeto.ui.module.sports.AllSportDatasActivity_MembersInjector;
import com.evdeto.ui.module.sports.GPSRunActivity;
import com.evdeto.ui.module.sports.GPSRunActivity_MembersInjector;
import com.evdeto.ui.module.sports.SportTargetActivity;
import com.evdeto.ui.module.sports.SportTargetActivity_MembersInjector;
import com.evdeto.ui.module.sports.YMDSportActivity;
import com.evdeto.ui.module.sports.YMDSportActivity_MembersInjector;
import com.evdeto.ui.module.sports.adapter.GroupAdapter;
import com.evdeto.ui.module.sports.adapter.GroupAdapter_MembersInjector;
import com.evdeto.util.executor.ThreadExecutor;
import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Implements ActivityComponent. The constructor is private, so instances come only from
 * Builder.build(), which means every instance was created with all three of its inputs set.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Injector for RongConnectCallback, assigned near the end of initialize1. It gets a no-op
   * supertype step plus the personal API, social API and RxCompenent providers.
   */
  private MembersInjector<RongConnectCallback> rongConnectCallbackMembersInjector;
  /**
   * Shared base step for the activity injectors below. Every activity injector except
   * FriendsDialogActivity's is created with this instance as its supertype injector, so it must be
   * assigned before any of them, which is why initialize builds it right after the providers it
   * needs.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private MembersInjector<WelcomActivity> welcomActivityMembersInjector;
  /**
   * Scoped: built by the RxModule from the context and RxErr providers. Only one RxCompenent
   * exists per component instance, and every screen that asks for it shares it.
   */
  private Provider<RxCompenent> provideRxComponentProvider;
  /**
   * Scoped Context taken from the ActivityModule. It feeds both Rx providers and provideContext(),
   * so all three see the same object.
   */
  private Provider<Context> provideContextProvider;
  /**
   * Scoped RxErr made by the RxModule from the context provider. The same scoped provider is also
   * passed into RxCompenent's factory, so the shared RxCompenent and the screens that take RxErr
   * directly hold the same instance.
   */
  private Provider<RxErr> provideRxErrProvider;
  /**
   * Scoped Activity from the ActivityModule. The navigator's factory receives this provider rather
   * than a value, so it reads the same cached Activity.
   */
  private Provider<Activity> provideActivityProvider;
  /**
   * Scoped Navigator. Besides the activities, all 21 adapter injectors in initialize1 and the
   * conversation behaviour listener's injector take only this provider.
   */
  private Provider<Navigator> provideNavigatorProvider;
  /**
   * Unscoped: each get() asks the application component for its PersonalAPI again. Whether
   * repeated calls return the same object is up to the application component, not this class.
   */
  private Provider<PersonalAPI> providePersonalAPIProvider;
  private MembersInjector<MainActivity> mainActivityMembersInjector;
  /**
   * First of many Preference<String> providers. Like the others, it calls the application
   * component on every get() and throws NullPointerException if that call returns null.
   */
  private Provider<Preference<String>> provideUserIdProvider;
  private Provider<Preference<String>> provideUnionTypeProvider;
  private Provider<Preference<String>> provideSidProvider;
  private Provider<Preference<String>> provideUserTypeProvider;
  private Provider<Preference<String>> provideUserNameProvider;
  private Provider<Preference<String>> provideAvatarProvider;
  private Provider<Preference<String>> provideSexProvider;
  private Provider<Preference<String>> provideMobilephoneProvider;
  private Provider<Preference<String>> provideHeightProvider;
  private Provider<Preference<String>> provideWeightProvider;
  private Provider<Preference<String>> provideBirthdayProvider;
  private Provider<Preference<String>> provideAddressProvider;
  private Provider<Preference<String>> provideGmtCreatedProvider;
  private Provider<Preference<String>> provideGmtModifiedProvider;
  private Provider<Preference<String>> provideAvailableBalanceProvider;
  private Provider<Preference<String>> provideImTokenProvider;
  private Provider<Preference<String>> provideUserAccountProvider;
  private MembersInjector<LoginActivity> loginActivityMembersInjector;
  private MembersInjector<RegisterActivity> registerActivityMembersInjector;
  private MembersInjector<AuthorityActivity> authorityActivityMembersInjector;
  private MembersInjector<FinishDetailsActivity> finishDetailsActivityMembersInjector;
  private MembersInjector<MyCenterActivity> myCenterActivityMembersInjector;
  private MembersInjector<FindPswActivity> findPswActivityMembersInjector;
  private MembersInjector<PerDetailsActivity> perDetailsActivityMembersInjector;
  /**
   * One of two Preference<Integer> providers. It goes into BaseActivity's injector and again into
   * the PerDetailsActivity and MyFansListActivity injectors.
   */
  private Provider<Preference<Integer>> provideFansAccountProvider;
  /**
   * Used by the same three injectors as provideFansAccountProvider and also by
   * FriendsFindActivity's.
   */
  private Provider<Preference<Integer>> provideFocusAccountProvider;
  private MembersInjector<MyFansListActivity> myFansListActivityMembersInjector;
  private MembersInjector<MyFocusListActivity> myFocusListActivityMembersInjector;
  private MembersInjector<EditDetailsActivity> editDetailsActivityMembersInjector;
  private MembersInjector<EditNickNameAcivity> editNickNameAcivityMembersInjector;
  private MembersInjector<OtherFansListActivity> otherFansListActivityMembersInjector;
  private MembersInjector<OtherFocusListActivity> otherFocusListActivityMembersInjector;
  private MembersInjector<PersonIntroduceActivity> personIntroduceActivityMembersInjector;
  private MembersInjector<ImageShowActivity> imageShowActivityMembersInjector;
  /**
   * Raw SharedPreferences rather than a Preference wrapper. Only the ConfigActivity and
   * AccountConfigActivity injectors use it.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;
  /**
   * The only Preference<Boolean> provider here. ConfigActivity's injector is its sole user.
   */
  private Provider<Preference<Boolean>> provideIsQuietProvider;
  private MembersInjector<ConfigActivity> configActivityMembersInjector;
  private MembersInjector<AboutLelActivity> aboutLelActivityMembersInjector;
  private MembersInjector<FeedBackActivity> feedBackActivityMembersInjector;
  private MembersInjector<HelpActivity> helpActivityMembersInjector;
  private MembersInjector<AccountManagerActivity> accountManagerActivityMembersInjector;
  private MembersInjector<PhoneSubmitActivity> phoneSubmitActivityMembersInjector;
  private MembersInjector<ModifyPswActivity> modifyPswActivityMembersInjector;
  private MembersInjector<AccountConfigActivity> accountConfigActivityMembersInjector;
  private MembersInjector<AboutPrivateActivity> aboutPrivateActivityMembersInjector;
  private MembersInjector<AboutFunctionActivity> aboutFunctionActivityMembersInjector;
  private MembersInjector<AboutUsualProblemActivity> aboutUsualProblemActivityMembersInjector;
  /**
   * Shared by the five pay screens and by the UnStartGroupDetailsActivity and GroupOrderActivity
   * injectors.
   */
  private Provider<PayAPI> providePayAPIProvider;
  private Provider<ChallengeAPI> provideChallengeAPIProvider;
  private MembersInjector<PayActivity> payActivityMembersInjector;
  private MembersInjector<MyWalletActivity> myWalletActivityMembersInjector;
  private Provider<Preference<String>> providePayAccountProvider;
  private Provider<Preference<String>> provideAccountNameProvider;
  private MembersInjector<WithdrawalsActivity> withdrawalsActivityMembersInjector;
  private MembersInjector<PayDtlsActivity> payDtlsActivityMembersInjector;
  private MembersInjector<WithdrawalsDtlsActivity> withdrawalsDtlsActivityMembersInjector;
  private MembersInjector<FriendsFindActivity> friendsFindActivityMembersInjector;
  /**
   * Only NearByFriendsActivity's injector receives this executor.
   */
  private Provider<ThreadExecutor> threadExecutorProvider;
  private MembersInjector<NearByFriendsActivity> nearByFriendsActivityMembersInjector;
  private MembersInjector<FriendsDialogActivity> friendsDialogActivityMembersInjector;
  private MembersInjector<ImConversaionListActivity> imConversaionListActivityMembersInjector;
  private MembersInjector<ImCommentListActivity> imCommentListActivityMembersInjector;
  private MembersInjector<ImPraiseListActivity> imPraiseListActivityMembersInjector;
  private MembersInjector<ImSystemNotificationListActivity>
      imSystemNotificationListActivityMembersInjector;
  private MembersInjector<ImSystemNotificationDetailActivity>
      imSystemNotificationDetailActivityMembersInjector;
  private MembersInjector<AllSportDatasActivity> allSportDatasActivityMembersInjector;
  private MembersInjector<SportTargetActivity> sportTargetActivityMembersInjector;
  private MembersInjector<YMDSportActivity> yMDSportActivityMembersInjector;
  private MembersInjector<GPSRunActivity> gPSRunActivityMembersInjector;
  private MembersInjector<StartGroupDetailsActivity> startGroupDetailsActivityMembersInjector;
  private MembersInjector<UnStartGroupDetailsActivity> unStartGroupDetailsActivityMembersInjector;
  private MembersInjector<RedPackDetailsActivity> redPackDetailsActivityMembersInjector;
  private MembersInjector<PaySuccessActivity> paySuccessActivityMembersInjector;
  private MembersInjector<InviteFriendsActivity> inviteFriendsActivityMembersInjector;
  private MembersInjector<GroupOrderActivity> groupOrderActivityMembersInjector;
  private MembersInjector<SearchActivity> searchActivityMembersInjector;
  private MembersInjector<GroupDetailsActivity> groupDetailsActivityMembersInjector;
  /**
   * Only CommentActivity's injector uses it. That injector lives in initialize1, while this field
   * is set at the very end of initialize.
   */
  private Provider<RankAPI> provideRankAPIProvider;
  private MembersInjector<CommentActivity> commentActivityMembersInjector;
  private MembersInjector<DisRankAdapter> disRankAdapterMembersInjector;
  private MembersInjector<RedPackRankAdapter> redPackRankAdapterMembersInjector;
  private MembersInjector<MyFocusAdapter> myFocusAdapterMembersInjector;
  private MembersInjector<MyFansAdapter> myFansAdapterMembersInjector;
  private MembersInjector<OtherFansAdapter> otherFansAdapterMembersInjector;
  private MembersInjector<OtherFocusAdapter> otherFocusAdapterMembersInjector;
  private MembersInjector<StartGroupAdapter> startGroupAdapterMembersInjector;
  private MembersInjector<UnStartGroupAdapter> unStartGroupAdapterMembersInjector;
  private MembersInjector<StopGroupAdapter> stopGroupAdapterMembersInjector;
  private MembersInjector<FriendsAdapter> friendsAdapterMembersInjector;
  private MembersInjector<GroupAdapter> groupAdapterMembersInjector;
  private MembersInjector<FriendsDialogAdapter> friendsDialogAdapterMembersInjector;
  private MembersInjector<ZanAdapter> zanAdapterMembersInjector;
  private MembersInjector<CommentAdapter> commentAdapterMembersInjector;
  private MembersInjector<SearchAdapter> searchAdapterMembersInjector;
  private MembersInjector<StartAdapter> startAdapterMembersInjector;
  private MembersInjector<UnStartAdapter> unStartAdapterMembersInjector;
  private MembersInjector<DayAdapter> dayAdapterMembersInjector;
  private MembersInjector<WeekAdapter> weekAdapterMembersInjector;
  private MembersInjector<MonthAdapter> monthAdapterMembersInjector;
  private MembersInjector<RecommendFriendsAdapter> recommendFriendsAdapterMembersInjector;
  private MembersInjector<RongConversationBehaviorListener>
      rongConversationBehaviorListenerMembersInjector;
  /**
   * Given only to the WelcomActivity, MainActivity, LoginActivity and FinishDetailsActivity
   * injectors. RegisterActivity, ConfigActivity and BaseActivity do not receive it.
   */
  private Provider<Preference<String>> provideUserPswProvider;
  private MembersInjector<ImUtil> imUtilMembersInjector;
  private Provider<SocialAPI> provideSocialAPIProvider;
  private Provider<SportsAPI> provideSportAPIProvider;
  /**
   * Assigned near the top of initialize because BaseActivity's injector needs it. No other
   * injector here takes it.
   */
  private Provider<ViewOnLifecycle> provideAttachedViewsProvider;
  /**
   * Like provideAttachedViewsProvider, this reaches screens only through BaseActivity's injector
   * and is one of its first two arguments.
   */
  private Provider<AppContainer> provideAppContainerProvider;
  
  /**
   * Setup is split across two methods, and initialize1 reads fields that initialize assigns: the
   * navigator, Rx, personal, social and rank providers. Swapping the two calls would hand null
   * providers to the injectors in initialize1.
   */
  private DaggerActivityComponent(Builder builder) {  
    // Checked only when the JVM runs with assertions enabled. The sole caller, build(), always
    // passes its own Builder, so the check holds there.
    assert builder != null;
    initialize(builder);
    initialize1(builder);
  }
  
  /**
   * Callers set activityModule, rxModule and applicationComponent on the returned Builder and then
   * call build(). Each built component caches its own Activity, Context and Navigator from the
   * ActivityModule it was given.
   */
  public static Builder builder() {
    return new Builder();
  }

  
  /**
   * The unchecked warning comes from casting MembersInjectors.noOp() to the raw MembersInjector
   * type. That cast is used as the supertype step for the BaseActivity and FriendsDialogActivity
   * injectors.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Each application-level value is wrapped in an anonymous Factory instead of being read once
    // here. The application component is called on every get(), so injection picks up whatever it
    // returns at that moment.
    this.provideAppContainerProvider = new Factory<AppContainer>() {
      // Holds the application component reference taken from the builder when the factory is
      // created. Later changes to the Builder's field do not reach this factory.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public AppContainer get() {    
        AppContainer provided = applicationComponent.provideAppContainer();
        // A null from the application component is rejected instead of being injected, so no
        // screen receives a null AppContainer through this factory. The exception surfaces from
        // the inject() call that triggered get().
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // ViewOnLifecycle, like AppContainer, is passed on only to BaseActivity's injector.
    this.provideAttachedViewsProvider = new Factory<ViewOnLifecycle>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public ViewOnLifecycle get() {    
        ViewOnLifecycle provided = applicationComponent.provideAttachedViews();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The factories from here through provideFocusAccountProvider all feed the BaseActivity
    // injector assigned right after them, which is why they come first. Many of them are reused by
    // later activity injectors.
    this.provideUserIdProvider = new Factory<Preference<String>>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public Preference<String> get() {    
        Preference<String> provided = applicationComponent.provideUserId();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.provideUnionTypeProvider = new Factory<Preference<String>>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public Preference<String> get() {    
        Preference<String> provided = applicationComponent.provideUnionType();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Besides BaseActivity's injector, this provider reaches the WelcomActivity, MainActivity,
    // LoginActivity, RegisterActivity, FinishDetailsActivity, MyWalletActivity and
    // GroupOrderActivity injectors.
    this.provideAvailableBalanceProvider = new Factory<Preference<String>>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public Preference<String> get() {    
        Preference<String> provided = applicationComponent.provideAvailableBalance();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.provideSidProvider = new Factory<Preference<String>>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public Preference<String> get() {    
        Preference<String> provided = applicationComponent.provideSid();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.provideUserTypeProvider = new Factory<Preference<String>>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public Preference<String> get() {    
        Preference<String> provided = applicationComponent.provideUserType();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.provideUserNameProvider = new Factory<Preference<String>>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public Preference<String> get() {    
        Preference<String> provided = applicationComponent.provideUserName();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.provideAvatarProvider = new Factory<Preference<String>>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public Preference<String> get() {    
        Preference<String> provided = applicationComponent.provideAvatar();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.provideSexProvider = new Factory<Preference<String>>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public Preference<String> get() {    
        Preference<String> provided = applicationComponent.provideSex();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Apart from the injectors that take the whole set of profile preferences, the mobilephone
    // preference also goes on its own to ModifyPswActivity and GroupOrderActivity.
    this.provideMobilephoneProvider = new Factory<Preference<String>>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public Preference<String> get() {    
        Preference<String> provided = applicationComponent.provideMobilephone();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.provideHeightProvider = new Factory<Preference<String>>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public Preference<String> get() {    
        Preference<String> provided = applicationComponent.provideHeight();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.provideWeightProvider = new Factory<Preference<String>>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public Preference<String> get() {    
        Preference<String> provided = applicationComponent.provideWeight();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.provideBirthdayProvider = new Factory<Preference<String>>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public Preference<String> get() {    
        Preference<String> provided = applicationComponent.provideBirthday();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The order in which factories are created inside this method is free as long as each one
    // exists before its first user. The order of arguments in the create calls below is not free.
    this.provideImTokenProvider = new Factory<Preference<String>>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public Preference<String> get() {    
        Preference<String> provided = applicationComponent.provideImToken();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.provideAddressProvider = new Factory<Preference<String>>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public Preference<String> get() {    
        Preference<String> provided = applicationComponent.provideAddress();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.provideGmtCreatedProvider = new Factory<Preference<String>>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public Preference<String> get() {    
        Preference<String> provided = applicationComponent.provideGmtCreated();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.provideGmtModifiedProvider = new Factory<Preference<String>>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public Preference<String> get() {    
        Preference<String> provided = applicationComponent.provideGmtModified();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Typed Preference<Integer>, so the compiler rejects it if it is accidentally swapped with a
    // String preference in a create call.
    this.provideFansAccountProvider = new Factory<Preference<Integer>>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public Preference<Integer> get() {    
        Preference<Integer> provided = applicationComponent.provideFansAccount();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.provideFocusAccountProvider = new Factory<Preference<Integer>>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public Preference<Integer> get() {    
        Preference<Integer> provided = applicationComponent.provideFocusAccount();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Base step for the activity injectors. It uses MembersInjectors.noOp() as its own supertype
    // step, so nothing above BaseActivity is injected. Its 20 providers are matched to
    // BaseActivity's fields by position. Sixteen of them share the type Preference<String>, so
    // swapping two would still compile and inject the wrong preference into a field.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideAppContainerProvider,
            provideAttachedViewsProvider,
            provideUserIdProvider,
            provideUnionTypeProvider,
            provideAvailableBalanceProvider,
            provideSidProvider,
            provideUserTypeProvider,
            provideUserNameProvider,
            provideAvatarProvider,
            provideSexProvider,
            provideMobilephoneProvider,
            provideHeightProvider,
            provideWeightProvider,
            provideBirthdayProvider,
            provideImTokenProvider,
            provideAddressProvider,
            provideGmtCreatedProvider,
            provideGmtModifiedProvider,
            provideFansAccountProvider,
            provideFocusAccountProvider);
    // ScopedProvider caches the first Activity the module factory returns. Every later get() on
    // this component, including provideActivity(), gives that same object.
    this.provideActivityProvider =
        ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Must come after provideActivityProvider, because it receives that scoped provider. Built any
    // earlier, it would receive null.
    this.provideNavigatorProvider =
        ScopedProvider.create(
            ActivityModule_ProvideNavigatorFactory.create(
                builder.activityModule, provideActivityProvider));
    // Used by more injectors than any other API provider here, including those for
    // RongConnectCallback and ImUtil outside the UI packages.
    this.providePersonalAPIProvider = new Factory<PersonalAPI>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public PersonalAPI get() {    
        PersonalAPI provided = applicationComponent.providePersonalAPI();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Created before the two Rx providers because both need it as an argument.
    this.provideContextProvider =
        ScopedProvider.create(ActivityModule_ProvideContextFactory.create(builder.activityModule));
    // Relies on provideContextProvider already being assigned, since the factory keeps the
    // provider it is given. Creating this line first would store null.
    this.provideRxErrProvider =
        ScopedProvider.create(
            RxModule_ProvideRxErrFactory.create(builder.rxModule, provideContextProvider));
    // Last of the three Rx-side scoped providers. It takes both the context and the RxErr
    // providers, so those two lines must come before it.
    this.provideRxComponentProvider =
        ScopedProvider.create(
            RxModule_ProvideRxComponentFactory.create(
                builder.rxModule, provideContextProvider, provideRxErrProvider));
    // Created after BaseActivity's injector because BaseActivity does not receive it. It must
    // still exist before WelcomActivity's injector, which takes it next.
    this.provideUserPswProvider = new Factory<Preference<String>>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public Preference<String> get() {    
        Preference<String> provided = applicationComponent.provideUserPsw();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Needed by WelcomActivity's injector on the next statement. It is later also used by the
    // MainActivity, LoginActivity, RegisterActivity and FinishDetailsActivity injectors.
    this.provideUserAccountProvider = new Factory<Preference<String>>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public Preference<String> get() {    
        Preference<String> provided = applicationComponent.provideUserAccount();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Each activity injector takes baseActivityMembersInjector as its supertype step, so injecting
    // a WelcomActivity sets BaseActivity's fields as well as its own. The remaining providers are
    // matched to WelcomActivity's fields by position, not by name.
    this.welcomActivityMembersInjector =
        WelcomActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideNavigatorProvider,
            providePersonalAPIProvider,
            provideRxComponentProvider,
            provideUserIdProvider,
            provideUnionTypeProvider,
            provideSidProvider,
            provideUserTypeProvider,
            provideUserNameProvider,
            provideAvatarProvider,
            provideSexProvider,
            provideMobilephoneProvider,
            provideHeightProvider,
            provideWeightProvider,
            provideBirthdayProvider,
            provideImTokenProvider,
            provideAddressProvider,
            provideGmtCreatedProvider,
            provideGmtModifiedProvider,
            provideAvailableBalanceProvider,
            provideUserPswProvider,
            provideUserAccountProvider);
    // MainActivity takes much the same preference set as WelcomActivity but in another order, with
    // the Navigator and APIs last. Its argument list cannot be copied from the call above without
    // checking it against MainActivity's injector.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideUserIdProvider,
            provideSidProvider,
            provideUserTypeProvider,
            provideUserNameProvider,
            provideAvatarProvider,
            provideSexProvider,
            provideMobilephoneProvider,
            provideHeightProvider,
            provideWeightProvider,
            provideBirthdayProvider,
            provideAddressProvider,
            provideGmtCreatedProvider,
            provideGmtModifiedProvider,
            provideUnionTypeProvider,
            provideAvailableBalanceProvider,
            provideImTokenProvider,
            provideUserAccountProvider,
            provideUserPswProvider,
            provideNavigatorProvider,
            providePersonalAPIProvider,
            provideRxComponentProvider);
    // LoginActivity's order differs again: provideGmtModifiedProvider comes last, after the
    // account and psw providers.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            baseActivityMembersInjector,
            providePersonalAPIProvider,
            provideRxComponentProvider,
            provideNavigatorProvider,
            provideUserIdProvider,
            provideUnionTypeProvider,
            provideAvailableBalanceProvider,
            provideSidProvider,
            provideUserTypeProvider,
            provideUserNameProvider,
            provideAvatarProvider,
            provideSexProvider,
            provideMobilephoneProvider,
            provideHeightProvider,
            provideWeightProvider,
            provideBirthdayProvider,
            provideImTokenProvider,
            provideAddressProvider,
            provideGmtCreatedProvider,
            provideUserAccountProvider,
            provideUserPswProvider,
            provideGmtModifiedProvider);
    // RegisterActivity receives provideUserAccountProvider but not provideUserPswProvider, and it
    // places the union type and balance providers near the end.
    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(
            baseActivityMembersInjector,
            providePersonalAPIProvider,
            provideRxComponentProvider,
            provideNavigatorProvider,
            provideUserIdProvider,
            provideSidProvider,
            provideUserTypeProvider,
            provideUserNameProvider,
            provideAvatarProvider,
            provideSexProvider,
            provideMobilephoneProvider,
            provideHeightProvider,
            provideWeightProvider,
            provideBirthdayProvider,
            provideAddressProvider,
            provideImTokenProvider,
            provideGmtCreatedProvider,
            provideGmtModifiedProvider,
            provideUnionTypeProvider,
            provideAvailableBalanceProvider,
            provideUserAccountProvider);
    // Beyond BaseActivity's fields, AuthorityActivity needs only the personal API, the shared
    // RxCompenent and the Navigator.
    this.authorityActivityMembersInjector =
        AuthorityActivity_MembersInjector.create(
            baseActivityMembersInjector,
            providePersonalAPIProvider,
            provideRxComponentProvider,
            provideNavigatorProvider);
    // Here provideImTokenProvider sits right after provideSexProvider, which is a different
    // position from the earlier injectors.
    this.finishDetailsActivityMembersInjector =
        FinishDetailsActivity_MembersInjector.create(
            baseActivityMembersInjector,
            providePersonalAPIProvider,
            provideRxComponentProvider,
            provideNavigatorProvider,
            provideUserIdProvider,
            provideSidProvider,
            provideUserTypeProvider,
            provideUserNameProvider,
            provideAvatarProvider,
            provideSexProvider,
            provideImTokenProvider,
            provideMobilephoneProvider,
            provideHeightProvider,
            provideWeightProvider,
            provideBirthdayProvider,
            provideAddressProvider,
            provideGmtCreatedProvider,
            provideGmtModifiedProvider,
            provideAvailableBalanceProvider,
            provideUnionTypeProvider,
            provideUserAccountProvider,
            provideUserPswProvider);
    // Created just before MyCenterActivity's injector, its first user. Later users are the
    // FriendsFindActivity, NearByFriendsActivity, InviteFriendsActivity and SearchActivity
    // injectors, plus RongConnectCallback and ImUtil.
    this.provideSocialAPIProvider = new Factory<SocialAPI>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public SocialAPI get() {    
        SocialAPI provided = applicationComponent.provideSocialAPI();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.myCenterActivityMembersInjector =
        MyCenterActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideSocialAPIProvider,
            providePersonalAPIProvider,
            provideRxComponentProvider,
            provideNavigatorProvider);
    // FindPswActivity takes the Rx provider before the personal API, the reverse of
    // AuthorityActivity's injector.
    this.findPswActivityMembersInjector =
        FindPswActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideRxComponentProvider,
            providePersonalAPIProvider,
            provideNavigatorProvider);
    // Typed SportsAPI and backed by the application component's provideSportAPI(). Its users are
    // PerDetailsActivity, FriendsDialogActivity and the four sports screens.
    this.provideSportAPIProvider = new Factory<SportsAPI>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public SportsAPI get() {    
        SportsAPI provided = applicationComponent.provideSportAPI();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // PerDetailsActivity's own fields and BaseActivity's fields draw on the same two Integer
    // providers. Each get() asks the application component again.
    this.perDetailsActivityMembersInjector =
        PerDetailsActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideSportAPIProvider,
            providePersonalAPIProvider,
            provideRxComponentProvider,
            provideNavigatorProvider,
            provideFansAccountProvider,
            provideFocusAccountProvider);
    // Takes RxErr directly as well as the shared RxCompenent. Both come from scoped providers, so
    // the RxErr it holds is the one RxCompenent was built with.
    this.myFansListActivityMembersInjector =
        MyFansListActivity_MembersInjector.create(
            baseActivityMembersInjector,
            providePersonalAPIProvider,
            provideRxComponentProvider,
            provideNavigatorProvider,
            provideRxErrProvider,
            provideFansAccountProvider,
            provideFocusAccountProvider);
    this.myFocusListActivityMembersInjector =
        MyFocusListActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideRxComponentProvider,
            provideNavigatorProvider,
            provideRxErrProvider,
            providePersonalAPIProvider);
    // EditDetailsActivity receives seven of BaseActivity's preference providers, in this order:
    // userName, avatar, sex, mobilephone, height, weight, birthday.
    this.editDetailsActivityMembersInjector =
        EditDetailsActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideNavigatorProvider,
            providePersonalAPIProvider,
            provideRxComponentProvider,
            provideUserNameProvider,
            provideAvatarProvider,
            provideSexProvider,
            provideMobilephoneProvider,
            provideHeightProvider,
            provideWeightProvider,
            provideBirthdayProvider);
    // EditNickNameAcivity gets no Navigator, only RxCompenent and the personal API, in that order.
    this.editNickNameAcivityMembersInjector =
        EditNickNameAcivity_MembersInjector.create(
            baseActivityMembersInjector, provideRxComponentProvider, providePersonalAPIProvider);
    this.otherFansListActivityMembersInjector =
        OtherFansListActivity_MembersInjector.create(
            baseActivityMembersInjector,
            providePersonalAPIProvider,
            provideRxComponentProvider,
            provideRxErrProvider,
            provideNavigatorProvider);
    this.otherFocusListActivityMembersInjector =
        OtherFocusListActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideRxComponentProvider,
            provideNavigatorProvider,
            provideRxErrProvider,
            providePersonalAPIProvider);
    // delegatingTo reuses the BaseActivity injector unchanged. A PersonIntroduceActivity passed to
    // inject() therefore gets only BaseActivity's fields set.
    this.personIntroduceActivityMembersInjector =
        MembersInjectors.<PersonIntroduceActivity>delegatingTo(baseActivityMembersInjector);
    this.imageShowActivityMembersInjector =
        MembersInjectors.<ImageShowActivity>delegatingTo(baseActivityMembersInjector);
    // Created here because ConfigActivity's injector, a few lines down, is its first user.
    this.provideSharedPreferencesProvider = new Factory<SharedPreferences>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public SharedPreferences get() {    
        SharedPreferences provided = applicationComponent.provideSharedPreferences();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.provideIsQuietProvider = new Factory<Preference<Boolean>>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public Preference<Boolean> get() {    
        Preference<Boolean> provided = applicationComponent.provideIsQuiet();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // ConfigActivity gets the profile preferences plus SharedPreferences and the boolean
    // preference. It does not get provideAvailableBalanceProvider, provideUserAccountProvider or
    // provideUserPswProvider.
    this.configActivityMembersInjector =
        ConfigActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideNavigatorProvider,
            provideRxComponentProvider,
            providePersonalAPIProvider,
            provideUserIdProvider,
            provideUnionTypeProvider,
            provideSidProvider,
            provideUserTypeProvider,
            provideUserNameProvider,
            provideAvatarProvider,
            provideSexProvider,
            provideMobilephoneProvider,
            provideHeightProvider,
            provideWeightProvider,
            provideBirthdayProvider,
            provideImTokenProvider,
            provideAddressProvider,
            provideGmtCreatedProvider,
            provideGmtModifiedProvider,
            provideSharedPreferencesProvider,
            provideIsQuietProvider);
    this.aboutLelActivityMembersInjector =
        AboutLelActivity_MembersInjector.create(
            baseActivityMembersInjector,
            providePersonalAPIProvider,
            provideRxComponentProvider,
            provideNavigatorProvider);
    // FeedBackActivity, like EditNickNameAcivity, takes RxCompenent before the personal API and
    // gets no Navigator.
    this.feedBackActivityMembersInjector =
        FeedBackActivity_MembersInjector.create(
            baseActivityMembersInjector, provideRxComponentProvider, providePersonalAPIProvider);
    this.helpActivityMembersInjector =
        HelpActivity_MembersInjector.create(
            baseActivityMembersInjector,
            providePersonalAPIProvider,
            provideRxComponentProvider,
            provideNavigatorProvider);
    this.accountManagerActivityMembersInjector =
        AccountManagerActivity_MembersInjector.create(
            baseActivityMembersInjector,
            providePersonalAPIProvider,
            provideRxComponentProvider,
            provideNavigatorProvider);
    this.phoneSubmitActivityMembersInjector =
        PhoneSubmitActivity_MembersInjector.create(
            baseActivityMembersInjector,
            providePersonalAPIProvider,
            provideRxComponentProvider,
            provideNavigatorProvider);
    // Out of the profile preferences, ModifyPswActivity gets only mobilephone, and it also takes
    // RxErr.
    this.modifyPswActivityMembersInjector =
        ModifyPswActivity_MembersInjector.create(
            baseActivityMembersInjector,
            providePersonalAPIProvider,
            provideRxComponentProvider,
            provideRxErrProvider,
            provideNavigatorProvider,
            provideMobilephoneProvider);
    // On top of what BaseActivity's injector sets, AccountConfigActivity also receives the raw
    // SharedPreferences.
    this.accountConfigActivityMembersInjector =
        AccountConfigActivity_MembersInjector.create(
            baseActivityMembersInjector,
            providePersonalAPIProvider,
            provideRxComponentProvider,
            provideNavigatorProvider,
            provideSharedPreferencesProvider);
    // Three more screens with no injected fields of their own. They receive only BaseActivity's
    // fields.
    this.aboutPrivateActivityMembersInjector =
        MembersInjectors.<AboutPrivateActivity>delegatingTo(baseActivityMembersInjector);
    this.aboutFunctionActivityMembersInjector =
        MembersInjectors.<AboutFunctionActivity>delegatingTo(baseActivityMembersInjector);
    this.aboutUsualProblemActivityMembersInjector =
        MembersInjectors.<AboutUsualProblemActivity>delegatingTo(baseActivityMembersInjector);
    // PayActivity's injector needs both PayAPI and ChallengeAPI, so both factories are created
    // before it.
    this.providePayAPIProvider = new Factory<PayAPI>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public PayAPI get() {    
        PayAPI provided = applicationComponent.providePayAPI();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.provideChallengeAPIProvider = new Factory<ChallengeAPI>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public ChallengeAPI get() {    
        ChallengeAPI provided = applicationComponent.provideChallengeAPI();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // PayActivity takes neither a Navigator nor RxErr, only the two APIs and RxCompenent.
    this.payActivityMembersInjector =
        PayActivity_MembersInjector.create(
            baseActivityMembersInjector,
            providePayAPIProvider,
            provideChallengeAPIProvider,
            provideRxComponentProvider);
    // MyWalletActivity gets the balance preference directly as well as through BaseActivity's
    // injector. Both fields read the same unscoped provider.
    this.myWalletActivityMembersInjector =
        MyWalletActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideAvailableBalanceProvider,
            providePayAPIProvider,
            provideRxComponentProvider,
            provideRxErrProvider,
            provideNavigatorProvider);
    // The two preferences created here are used only by WithdrawalsActivity's injector.
    this.providePayAccountProvider = new Factory<Preference<String>>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public Preference<String> get() {    
        Preference<String> provided = applicationComponent.providePayAccount();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.provideAccountNameProvider = new Factory<Preference<String>>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public Preference<String> get() {    
        Preference<String> provided = applicationComponent.provideAccountName();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.withdrawalsActivityMembersInjector =
        WithdrawalsActivity_MembersInjector.create(
            baseActivityMembersInjector,
            providePayAccountProvider,
            provideAccountNameProvider,
            providePayAPIProvider,
            provideRxComponentProvider,
            provideNavigatorProvider);
    // Both detail screens need only PayAPI and the shared RxCompenent on top of BaseActivity's
    // fields.
    this.payDtlsActivityMembersInjector =
        PayDtlsActivity_MembersInjector.create(
            baseActivityMembersInjector, providePayAPIProvider, provideRxComponentProvider);
    this.withdrawalsDtlsActivityMembersInjector =
        WithdrawalsDtlsActivity_MembersInjector.create(
            baseActivityMembersInjector, providePayAPIProvider, provideRxComponentProvider);
    // FriendsFindActivity receives provideFocusAccountProvider directly, but gets
    // provideFansAccountProvider only through BaseActivity's injector.
    this.friendsFindActivityMembersInjector =
        FriendsFindActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideSocialAPIProvider,
            provideRxComponentProvider,
            provideNavigatorProvider,
            providePersonalAPIProvider,
            provideRxErrProvider,
            provideFocusAccountProvider);
    // The application component method here is threadExecutor() rather than a provide-prefixed
    // name, but the result passes through the same null check.
    this.threadExecutorProvider = new Factory<ThreadExecutor>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public ThreadExecutor get() {    
        ThreadExecutor provided = applicationComponent.threadExecutor();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.nearByFriendsActivityMembersInjector =
        NearByFriendsActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideSocialAPIProvider,
            provideRxComponentProvider,
            provideNavigatorProvider,
            threadExecutorProvider);
    // Unlike every other activity injector here, this one starts from MembersInjectors.noOp()
    // instead of baseActivityMembersInjector. The BaseActivity providers therefore do not reach a
    // FriendsDialogActivity through inject(). It gets only RxCompenent, the Navigator, SportsAPI
    // and PersonalAPI.
    this.friendsDialogActivityMembersInjector =
        FriendsDialogActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideRxComponentProvider,
            provideNavigatorProvider,
            provideSportAPIProvider,
            providePersonalAPIProvider);
    this.imConversaionListActivityMembersInjector =
        ImConversaionListActivity_MembersInjector.create(
            baseActivityMembersInjector,
            providePersonalAPIProvider,
            provideRxComponentProvider,
            provideNavigatorProvider);
    // The comment, praise and system notification list screens each take only RxErr on top of
    // BaseActivity's fields.
    this.imCommentListActivityMembersInjector =
        ImCommentListActivity_MembersInjector.create(
            baseActivityMembersInjector, provideRxErrProvider);
    this.imPraiseListActivityMembersInjector =
        ImPraiseListActivity_MembersInjector.create(
            baseActivityMembersInjector, provideRxErrProvider);
    this.imSystemNotificationListActivityMembersInjector =
        ImSystemNotificationListActivity_MembersInjector.create(
            baseActivityMembersInjector, provideRxErrProvider);
    // One more screen that receives only BaseActivity's fields.
    this.imSystemNotificationDetailActivityMembersInjector =
        MembersInjectors.<ImSystemNotificationDetailActivity>delegatingTo(
            baseActivityMembersInjector);
    // AllSportDatasActivity is the only sports screen here whose injector takes RxErr.
    this.allSportDatasActivityMembersInjector =
        AllSportDatasActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideSportAPIProvider,
            provideNavigatorProvider,
            provideRxComponentProvider,
            provideRxErrProvider);
    this.sportTargetActivityMembersInjector =
        SportTargetActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideSportAPIProvider,
            provideRxComponentProvider,
            provideNavigatorProvider);
    // YMDSportActivity and GPSRunActivity take identical providers in identical order.
    this.yMDSportActivityMembersInjector =
        YMDSportActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideRxComponentProvider,
            provideNavigatorProvider,
            provideSportAPIProvider);
    this.gPSRunActivityMembersInjector =
        GPSRunActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideRxComponentProvider,
            provideNavigatorProvider,
            provideSportAPIProvider);
    // StartGroupDetailsActivity and UnStartGroupDetailsActivity differ only in that the second
    // also gets PayAPI, placed right after ChallengeAPI.
    this.startGroupDetailsActivityMembersInjector =
        StartGroupDetailsActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideChallengeAPIProvider,
            provideRxErrProvider,
            provideRxComponentProvider,
            provideNavigatorProvider);
    this.unStartGroupDetailsActivityMembersInjector =
        UnStartGroupDetailsActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideChallengeAPIProvider,
            providePayAPIProvider,
            provideRxErrProvider,
            provideRxComponentProvider,
            provideNavigatorProvider);
    this.redPackDetailsActivityMembersInjector =
        RedPackDetailsActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideChallengeAPIProvider,
            provideRxComponentProvider,
            provideNavigatorProvider);
    // Apart from BaseActivity's fields, PaySuccessActivity needs only the Navigator.
    this.paySuccessActivityMembersInjector =
        PaySuccessActivity_MembersInjector.create(
            baseActivityMembersInjector, provideNavigatorProvider);
    this.inviteFriendsActivityMembersInjector =
        InviteFriendsActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideNavigatorProvider,
            provideSocialAPIProvider,
            provideRxComponentProvider,
            provideRxErrProvider);
    // The only injector here that takes the personal, challenge and pay APIs together. It also
    // receives the mobilephone and balance preferences directly.
    this.groupOrderActivityMembersInjector =
        GroupOrderActivity_MembersInjector.create(
            baseActivityMembersInjector,
            providePersonalAPIProvider,
            provideChallengeAPIProvider,
            providePayAPIProvider,
            provideRxComponentProvider,
            provideMobilephoneProvider,
            provideRxErrProvider,
            provideAvailableBalanceProvider);
    this.searchActivityMembersInjector =
        SearchActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideSocialAPIProvider,
            provideRxComponentProvider,
            provideNavigatorProvider,
            providePersonalAPIProvider,
            provideRxErrProvider);
    // Same shape as RedPackDetailsActivity's injector: ChallengeAPI, RxCompenent and the
    // Navigator.
    this.groupDetailsActivityMembersInjector =
        GroupDetailsActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideChallengeAPIProvider,
            provideRxComponentProvider,
            provideNavigatorProvider);
    // Last statement of initialize. Its only user is in initialize1, which is what makes the
    // constructor's call order matter.
    this.provideRankAPIProvider = new Factory<RankAPI>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public RankAPI get() {    
        RankAPI provided = applicationComponent.provideRankAPI();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
  }

  
  /**
   * Continues the setup begun in initialize and assigns only injectors. Every provider it reads
   * was set there, so it must run second.
   */
  @SuppressWarnings("unchecked")
  private void initialize1(final Builder builder) {  
    // Reads provideRankAPIProvider, which initialize set on its final statement. With the calls
    // reversed, this injector would receive null.
    this.commentActivityMembersInjector =
        CommentActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideNavigatorProvider,
            provideRxComponentProvider,
            provideRankAPIProvider,
            provideRxErrProvider,
            providePersonalAPIProvider);
    // The 21 adapter injectors from here down each start from a no-op supertype step and get only
    // the scoped Navigator. Every adapter injected through this component shares the one Navigator
    // that the screens use.
    this.disRankAdapterMembersInjector =
        DisRankAdapter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideNavigatorProvider);
    this.redPackRankAdapterMembersInjector =
        RedPackRankAdapter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideNavigatorProvider);
    this.myFocusAdapterMembersInjector =
        MyFocusAdapter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideNavigatorProvider);
    this.myFansAdapterMembersInjector =
        MyFansAdapter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideNavigatorProvider);
    this.otherFansAdapterMembersInjector =
        OtherFansAdapter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideNavigatorProvider);
    this.otherFocusAdapterMembersInjector =
        OtherFocusAdapter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideNavigatorProvider);
    this.startGroupAdapterMembersInjector =
        StartGroupAdapter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideNavigatorProvider);
    this.unStartGroupAdapterMembersInjector =
        UnStartGroupAdapter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideNavigatorProvider);
    this.stopGroupAdapterMembersInjector =
        StopGroupAdapter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideNavigatorProvider);
    this.friendsAdapterMembersInjector =
        FriendsAdapter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideNavigatorProvider);
    this.groupAdapterMembersInjector =
        GroupAdapter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideNavigatorProvider);
    this.friendsDialogAdapterMembersInjector =
        FriendsDialogAdapter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideNavigatorProvider);
    this.zanAdapterMembersInjector =
        ZanAdapter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideNavigatorProvider);
    this.commentAdapterMembersInjector =
        CommentAdapter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideNavigatorProvider);
    this.searchAdapterMembersInjector =
        SearchAdapter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideNavigatorProvider);
    this.startAdapterMembersInjector =
        StartAdapter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideNavigatorProvider);
    this.unStartAdapterMembersInjector =
        UnStartAdapter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideNavigatorProvider);
    this.dayAdapterMembersInjector =
        DayAdapter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideNavigatorProvider);
    this.weekAdapterMembersInjector =
        WeekAdapter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideNavigatorProvider);
    this.monthAdapterMembersInjector =
        MonthAdapter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideNavigatorProvider);
    this.recommendFriendsAdapterMembersInjector =
        RecommendFriendsAdapter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideNavigatorProvider);
    // Unlike the adapters, RongConnectCallback gets the personal and social APIs and RxCompenent,
    // but no Navigator.
    this.rongConnectCallbackMembersInjector =
        RongConnectCallback_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            providePersonalAPIProvider,
            provideSocialAPIProvider,
            provideRxComponentProvider);
    // Created without any supertype step, this injector takes only the Navigator.
    this.rongConversationBehaviorListenerMembersInjector =
        RongConversationBehaviorListener_MembersInjector.create(provideNavigatorProvider);
    // ImUtil's injector also has no supertype step, and it takes the same three providers as
    // RongConnectCallback's, in the same order.
    this.imUtilMembersInjector =
        ImUtil_MembersInjector.create(
            providePersonalAPIProvider, provideSocialAPIProvider, provideRxComponentProvider);
  }

  /**
   * Each inject overload hands the instance to its prepared injector. Java picks the overload by
   * the argument's static type, so an object passed under a supertype's static type gets that
   * type's injection instead.
   */
  @Override
  public void inject(WelcomActivity welcomActivity) {
    welcomActivityMembersInjector.injectMembers(welcomActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    registerActivityMembersInjector.injectMembers(registerActivity);
  }

  @Override
  public void inject(AuthorityActivity authorityActivity) {
    authorityActivityMembersInjector.injectMembers(authorityActivity);
  }

  @Override
  public void inject(FinishDetailsActivity finishDetailsActivity) {
    finishDetailsActivityMembersInjector.injectMembers(finishDetailsActivity);
  }

  @Override
  public void inject(MyCenterActivity myCenterActivity) {
    myCenterActivityMembersInjector.injectMembers(myCenterActivity);
  }

  @Override
  public void inject(FindPswActivity findPswActivity) {
    findPswActivityMembersInjector.injectMembers(findPswActivity);
  }

  @Override
  public void inject(PerDetailsActivity perDetailsActivity) {
    perDetailsActivityMembersInjector.injectMembers(perDetailsActivity);
  }

  @Override
  public void inject(MyFansListActivity myFansListActivity) {
    myFansListActivityMembersInjector.injectMembers(myFansListActivity);
  }

  @Override
  public void inject(MyFocusListActivity myFocusListActivity) {
    myFocusListActivityMembersInjector.injectMembers(myFocusListActivity);
  }

  @Override
  public void inject(EditDetailsActivity editDetailsActivity) {
    editDetailsActivityMembersInjector.injectMembers(editDetailsActivity);
  }

  @Override
  public void inject(EditNickNameAcivity editNickNameAcivity) {
    editNickNameAcivityMembersInjector.injectMembers(editNickNameAcivity);
  }

  @Override
  public void inject(OtherFansListActivity otherFansListActivity) {
    otherFansListActivityMembersInjector.injectMembers(otherFansListActivity);
  }

  @Override
  public void inject(OtherFocusListActivity otherFocusListActivity) {
    otherFocusListActivityMembersInjector.injectMembers(otherFocusListActivity);
  }

  /**
   * Goes through the delegatingTo injector, so only BaseActivity's fields are set.
   */
  @Override
  public void inject(PersonIntroduceActivity personIntroduceActivity) {
    personIntroduceActivityMembersInjector.injectMembers(personIntroduceActivity);
  }

  @Override
  public void inject(ImageShowActivity imageShowActivity) {
    imageShowActivityMembersInjector.injectMembers(imageShowActivity);
  }

  @Override
  public void inject(ConfigActivity configActivity) {
    configActivityMembersInjector.injectMembers(configActivity);
  }

  @Override
  public void inject(AboutLelActivity aboutLelActivity) {
    aboutLelActivityMembersInjector.injectMembers(aboutLelActivity);
  }

  @Override
  public void inject(FeedBackActivity feedBackActivity) {
    feedBackActivityMembersInjector.injectMembers(feedBackActivity);
  }

  @Override
  public void inject(HelpActivity helpActivity) {
    helpActivityMembersInjector.injectMembers(helpActivity);
  }

  @Override
  public void inject(AccountManagerActivity accountManagerActivity) {
    accountManagerActivityMembersInjector.injectMembers(accountManagerActivity);
  }

  @Override
  public void inject(PhoneSubmitActivity phoneSubmitActivity) {
    phoneSubmitActivityMembersInjector.injectMembers(phoneSubmitActivity);
  }

  @Override
  public void inject(ModifyPswActivity modifyPswActivity) {
    modifyPswActivityMembersInjector.injectMembers(modifyPswActivity);
  }

  @Override
  public void inject(AccountConfigActivity accountConfigActivity) {
    accountConfigActivityMembersInjector.injectMembers(accountConfigActivity);
  }

  @Override
  public void inject(AboutPrivateActivity aboutPrivateActivity) {
    aboutPrivateActivityMembersInjector.injectMembers(aboutPrivateActivity);
  }

  @Override
  public void inject(AboutFunctionActivity aboutFunctionActivity) {
    aboutFunctionActivityMembersInjector.injectMembers(aboutFunctionActivity);
  }

  @Override
  public void inject(AboutUsualProblemActivity aboutUsualProblemActivity) {
    aboutUsualProblemActivityMembersInjector.injectMembers(aboutUsualProblemActivity);
  }

  @Override
  public void inject(PayActivity payActivity) {
    payActivityMembersInjector.injectMembers(payActivity);
  }

  @Override
  public void inject(MyWalletActivity myWalletActivity) {
    myWalletActivityMembersInjector.injectMembers(myWalletActivity);
  }

  @Override
  public void inject(WithdrawalsActivity withdrawalsActivity) {
    withdrawalsActivityMembersInjector.injectMembers(withdrawalsActivity);
  }

  @Override
  public void inject(PayDtlsActivity payDtlsActivity) {
    payDtlsActivityMembersInjector.injectMembers(payDtlsActivity);
  }

  @Override
  public void inject(WithdrawalsDtlsActivity withdrawalsDtlsActivity) {
    withdrawalsDtlsActivityMembersInjector.injectMembers(withdrawalsDtlsActivity);
  }

  @Override
  public void inject(FriendsFindActivity friendsFindActivity) {
    friendsFindActivityMembersInjector.injectMembers(friendsFindActivity);
  }

  @Override
  public void inject(NearByFriendsActivity nearByFriendsActivity) {
    nearByFriendsActivityMembersInjector.injectMembers(nearByFriendsActivity);
  }

  /**
   * Uses the injector that does not chain BaseActivity's, so fields declared on BaseActivity are
   * not set by this call.
   */
  @Override
  public void inject(FriendsDialogActivity friendsDialogActivity) {
    friendsDialogActivityMembersInjector.injectMembers(friendsDialogActivity);
  }

  @Override
  public void inject(ImConversaionListActivity imConversaionListActivity) {
    imConversaionListActivityMembersInjector.injectMembers(imConversaionListActivity);
  }

  @Override
  public void inject(ImCommentListActivity imCommentListActivity) {
    imCommentListActivityMembersInjector.injectMembers(imCommentListActivity);
  }

  @Override
  public void inject(ImPraiseListActivity imPraiseListActivity) {
    imPraiseListActivityMembersInjector.injectMembers(imPraiseListActivity);
  }

  @Override
  public void inject(ImSystemNotificationListActivity imSystemNotificationListActivity) {
    imSystemNotificationListActivityMembersInjector.injectMembers(imSystemNotificationListActivity);
  }

  @Override
  public void inject(ImSystemNotificationDetailActivity imSystemNotificationDetailActivity) {
    imSystemNotificationDetailActivityMembersInjector.injectMembers(imSystemNotificationDetailActivity);
  }

  @Override
  public void inject(AllSportDatasActivity allSportDatasActivity) {
    allSportDatasActivityMembersInjector.injectMembers(allSportDatasActivity);
  }

  @Override
  public void inject(SportTargetActivity sportTargetActivity) {
    sportTargetActivityMembersInjector.injectMembers(sportTargetActivity);
  }

  @Override
  public void inject(YMDSportActivity ymdSportActivity) {
    yMDSportActivityMembersInjector.injectMembers(ymdSportActivity);
  }

  @Override
  public void inject(GPSRunActivity gpsRunActivity) {
    gPSRunActivityMembersInjector.injectMembers(gpsRunActivity);
  }

  @Override
  public void inject(StartGroupDetailsActivity startGroupDetailsActivity) {
    startGroupDetailsActivityMembersInjector.injectMembers(startGroupDetailsActivity);
  }

  @Override
  public void inject(UnStartGroupDetailsActivity unStartGroupDetailsActivity) {
    unStartGroupDetailsActivityMembersInjector.injectMembers(unStartGroupDetailsActivity);
  }

  @Override
  public void inject(RedPackDetailsActivity redPackDetailsActivity) {
    redPackDetailsActivityMembersInjector.injectMembers(redPackDetailsActivity);
  }

  @Override
  public void inject(PaySuccessActivity paySuccessActivity) {
    paySuccessActivityMembersInjector.injectMembers(paySuccessActivity);
  }

  @Override
  public void inject(InviteFriendsActivity inviteFriendsActivity) {
    inviteFriendsActivityMembersInjector.injectMembers(inviteFriendsActivity);
  }

  @Override
  public void inject(GroupOrderActivity groupOrderActivity) {
    groupOrderActivityMembersInjector.injectMembers(groupOrderActivity);
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    searchActivityMembersInjector.injectMembers(searchActivity);
  }

  @Override
  public void inject(GroupDetailsActivity groupDetailsActivity) {
    groupDetailsActivityMembersInjector.injectMembers(groupDetailsActivity);
  }

  @Override
  public void inject(CommentActivity commentActivity) {
    commentActivityMembersInjector.injectMembers(commentActivity);
  }

  /**
   * Adapters are injected the same way as activities. Until this call runs, an adapter's injected
   * Navigator field is not set by this component.
   */
  @Override
  public void inject(DisRankAdapter disRankAdapter) {
    disRankAdapterMembersInjector.injectMembers(disRankAdapter);
  }

  @Override
  public void inject(RedPackRankAdapter redPackRankAdapter) {
    redPackRankAdapterMembersInjector.injectMembers(redPackRankAdapter);
  }

  @Override
  public void inject(MyFocusAdapter myFocusAdapter) {
    myFocusAdapterMembersInjector.injectMembers(myFocusAdapter);
  }

  @Override
  public void inject(MyFansAdapter myFansAdapter) {
    myFansAdapterMembersInjector.injectMembers(myFansAdapter);
  }

  @Override
  public void inject(OtherFansAdapter otherFansAdapter) {
    otherFansAdapterMembersInjector.injectMembers(otherFansAdapter);
  }

  @Override
  public void inject(OtherFocusAdapter otherFocusAdapter) {
    otherFocusAdapterMembersInjector.injectMembers(otherFocusAdapter);
  }

  @Override
  public void inject(StartGroupAdapter startGroupAdapter) {
    startGroupAdapterMembersInjector.injectMembers(startGroupAdapter);
  }

  @Override
  public void inject(UnStartGroupAdapter unStartGroupAdapter) {
    unStartGroupAdapterMembersInjector.injectMembers(unStartGroupAdapter);
  }

  @Override
  public void inject(StopGroupAdapter stopGroupAdapter) {
    stopGroupAdapterMembersInjector.injectMembers(stopGroupAdapter);
  }

  @Override
  public void inject(FriendsAdapter friendsAdapter) {
    friendsAdapterMembersInjector.injectMembers(friendsAdapter);
  }

  @Override
  public void inject(GroupAdapter groupAdapter) {
    groupAdapterMembersInjector.injectMembers(groupAdapter);
  }

  @Override
  public void inject(FriendsDialogAdapter friendsDialogAdapter) {
    friendsDialogAdapterMembersInjector.injectMembers(friendsDialogAdapter);
  }

  @Override
  public void inject(ZanAdapter zanAdapter) {
    zanAdapterMembersInjector.injectMembers(zanAdapter);
  }

  @Override
  public void inject(CommentAdapter commentAdapter) {
    commentAdapterMembersInjector.injectMembers(commentAdapter);
  }

  @Override
  public void inject(SearchAdapter searchAdapter) {
    searchAdapterMembersInjector.injectMembers(searchAdapter);
  }

  @Override
  public void inject(StartAdapter startAdapter) {
    startAdapterMembersInjector.injectMembers(startAdapter);
  }

  @Override
  public void inject(UnStartAdapter unStartAdapter) {
    unStartAdapterMembersInjector.injectMembers(unStartAdapter);
  }

  @Override
  public void inject(DayAdapter dayAdapter) {
    dayAdapterMembersInjector.injectMembers(dayAdapter);
  }

  @Override
  public void inject(WeekAdapter weekAdapter) {
    weekAdapterMembersInjector.injectMembers(weekAdapter);
  }

  @Override
  public void inject(MonthAdapter monthAdapter) {
    monthAdapterMembersInjector.injectMembers(monthAdapter);
  }

  @Override
  public void inject(RecommendFriendsAdapter recommendFriendsAdapter) {
    recommendFriendsAdapterMembersInjector.injectMembers(recommendFriendsAdapter);
  }

  /**
   * Besides screens and adapters, the component also injects three objects from the data.im
   * package: this callback, the conversation listener and ImUtil.
   */
  @Override
  public void inject(RongConnectCallback rongConnectCallback) {
    rongConnectCallbackMembersInjector.injectMembers(rongConnectCallback);
  }

  @Override
  public void inject(RongConversationBehaviorListener rongConversationBehaviorListener) {
    rongConversationBehaviorListenerMembersInjector.injectMembers(rongConversationBehaviorListener);
  }

  @Override
  public void inject(ImUtil imUtil) {
    imUtilMembersInjector.injectMembers(imUtil);
  }

  /**
   * Returns the cached Activity, so repeated calls give the same object for this component.
   */
  @Override
  public Activity provideActivity() {  
    return provideActivityProvider.get();
  }

  /**
   * The same scoped Context that RxErr and RxCompenent were built with.
   */
  @Override
  public Context provideContext() {  
    return provideContextProvider.get();
  }

  /**
   * The same Navigator instance that the injectors put into screens and adapters.
   */
  @Override
  public Navigator provideNavigator() {  
    return provideNavigatorProvider.get();
  }

  /**
   * Returns the single RxCompenent shared with injected screens. The first call, or the first
   * injection needing it, triggers its creation and the creation of the RxErr and Context it
   * depends on.
   */
  @Override
  public RxCompenent provideRxComponent() {  
    return provideRxComponentProvider.get();
  }

  /**
   * This is the same RxErr that was passed into RxCompenent's factory.
   */
  @Override
  public RxErr provideRxErr() {  
    return provideRxErrProvider.get();
  }

  /**
   * Collects the three inputs. They can be set in any order, and a later call to a setter replaces
   * the earlier value.
   */
  public static final class Builder {
    /**
     * Required. It is the source of the scoped Activity, Context and Navigator.
     */
    private ActivityModule activityModule;
    /**
     * Required. It is the source of RxErr and RxCompenent.
     */
    private RxModule rxModule;
    /**
     * Required. Every anonymous Factory in initialize reads from it.
     */
    private ApplicationComponent applicationComponent;
    
    /**
     * Private: callers obtain a Builder through DaggerActivityComponent.builder().
     */
    private Builder() {  
    }
    
    /**
     * The checks run in the order activityModule, rxModule, applicationComponent. For example,
     * setting only activityModule and applicationComponent fails with "rxModule must be set", and
     * with none set the message names activityModule.
     */
    public ActivityComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (rxModule == null) {
        throw new IllegalStateException("rxModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      // Factories keep the application component reference and module factories receive the module
      // objects during construction, so later changes to this Builder do not affect the new
      // component. A second build() gives a separate component with its own scoped caches.
      return new DaggerActivityComponent(this);
    }
    
    public Builder activityModule(ActivityModule activityModule) {  
      // Null is rejected immediately with NullPointerException. So build() sees a missing value
      // only when the setter was never called.
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }
    
    public Builder rxModule(RxModule rxModule) {  
      if (rxModule == null) {
        throw new NullPointerException("rxModule");
      }
      this.rxModule = rxModule;
      return this;
    }
    
    /**
     * Same null rule as the other setters. The value given here is the one every unscoped factory
     * captures when build() runs.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
