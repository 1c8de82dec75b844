/*
 * Declares the Dagger graph for one activity's lifetime, built on top of the application graph
 * plus the activity and Rx modules. From the parent it can draw only the bindings that the
 * application component exposes through provision methods; anything else the parent holds stays
 * invisible here. Its own provision methods pass the context, activity, navigator and Rx helpers
 * on to components that depend on it. The inject overloads fill @Inject fields of activities, list
 * adapters and messaging helpers; each target's fields stay unset until something calls its
 * overload. Because it carries its own scope, which Dagger requires to differ from the parent's
 * singleton scope, any scoped bindings from its modules live as long as one built instance of this
 * component.
 */
package com.evdeto.di.components;

import android.app.Activity;
import android.content.Context;

import com.evdeto.data.im.ImUtil;
import com.evdeto.data.im.RongConnectCallback;
import com.evdeto.data.im.RongConversationBehaviorListener;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.di.PerActivity;
import com.evdeto.di.modules.ActivityModule;
import com.evdeto.di.modules.RxModule;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.module.challenge.GroupDetailsActivity;
import com.evdeto.ui.module.challenge.GroupOrderActivity;
import com.evdeto.ui.module.challenge.InviteFriendsActivity;
import com.evdeto.ui.module.challenge.PaySuccessActivity;
import com.evdeto.ui.module.challenge.RedPackDetailsActivity;
import com.evdeto.ui.module.challenge.SearchActivity;
import com.evdeto.ui.module.challenge.StartGroupDetailsActivity;
import com.evdeto.ui.module.challenge.UnStartGroupDetailsActivity;
import com.evdeto.ui.module.challenge.adapter.RecommendFriendsAdapter;
import com.evdeto.ui.module.challenge.adapter.SearchAdapter;
import com.evdeto.ui.module.challenge.adapter.StartAdapter;
import com.evdeto.ui.module.challenge.adapter.UnStartAdapter;
import com.evdeto.ui.module.configuration.AboutFunctionActivity;
import com.evdeto.ui.module.configuration.AboutLelActivity;
import com.evdeto.ui.module.configuration.AboutUsualProblemActivity;
import com.evdeto.ui.module.configuration.ConfigActivity;
import com.evdeto.ui.module.configuration.HelpActivity;
import com.evdeto.ui.module.home.AboutPrivateActivity;
import com.evdeto.ui.module.home.AuthorityActivity;
import com.evdeto.ui.module.home.FindPswActivity;
import com.evdeto.ui.module.home.FinishDetailsActivity;
import com.evdeto.ui.module.home.LoginActivity;
import com.evdeto.ui.module.home.MainActivity;
import com.evdeto.ui.module.home.RegisterActivity;
import com.evdeto.ui.module.home.WelcomActivity;
import com.evdeto.ui.module.mycenter.AccountConfigActivity;
import com.evdeto.ui.module.mycenter.AccountManagerActivity;
import com.evdeto.ui.module.mycenter.EditDetailsActivity;
import com.evdeto.ui.module.mycenter.EditNickNameAcivity;
import com.evdeto.ui.module.mycenter.FeedBackActivity;
import com.evdeto.ui.module.mycenter.ImageShowActivity;
import com.evdeto.ui.module.mycenter.ModifyPswActivity;
import com.evdeto.ui.module.mycenter.MyFansListActivity;
import com.evdeto.ui.module.mycenter.MyFocusListActivity;
import com.evdeto.ui.module.mycenter.OtherFansListActivity;
import com.evdeto.ui.module.mycenter.OtherFocusListActivity;
import com.evdeto.ui.module.mycenter.PersonIntroduceActivity;
import com.evdeto.ui.module.mycenter.PhoneSubmitActivity;
import com.evdeto.ui.module.mycenter.adapter.MyFansAdapter;
import com.evdeto.ui.module.mycenter.adapter.MyFocusAdapter;
import com.evdeto.ui.module.mycenter.adapter.OtherFansAdapter;
import com.evdeto.ui.module.mycenter.adapter.OtherFocusAdapter;
import com.evdeto.ui.module.mycenter.adapter.StartGroupAdapter;
import com.evdeto.ui.module.mycenter.adapter.StopGroupAdapter;
import com.evdeto.ui.module.mycenter.adapter.UnStartGroupAdapter;
import com.evdeto.ui.module.pay.MyWalletActivity;
import com.evdeto.ui.module.pay.PayActivity;
import com.evdeto.ui.module.pay.PayDtlsActivity;
import com.evdeto.ui.module.pay.WithdrawalsActivity;
import com.evdeto.ui.module.pay.WithdrawalsDtlsActivity;
import com.evdeto.ui.module.personal.MyCenterActivity;
import com.evdeto.ui.module.personal.PerDetailsActivity;
import com.evdeto.ui.module.rank.CommentActivity;
import com.evdeto.ui.module.rank.adapter.CommentAdapter;
import com.evdeto.ui.module.rank.adapter.DayAdapter;
import com.evdeto.ui.module.rank.adapter.DisRankAdapter;
import com.evdeto.ui.module.rank.adapter.MonthAdapter;
import com.evdeto.ui.module.rank.adapter.RedPackRankAdapter;
import com.evdeto.ui.module.rank.adapter.WeekAdapter;
import com.evdeto.ui.module.rank.adapter.ZanAdapter;
import com.evdeto.ui.module.social.FriendsAdapter;
import com.evdeto.ui.module.social.FriendsDialogActivity;
import com.evdeto.ui.module.social.FriendsFindActivity;
import com.evdeto.ui.module.social.ImCommentListActivity;
import com.evdeto.ui.module.social.ImConversaionListActivity;
import com.evdeto.ui.module.social.ImPraiseListActivity;
import com.evdeto.ui.module.social.ImSystemNotificationDetailActivity;
import com.evdeto.ui.module.social.ImSystemNotificationListActivity;
import com.evdeto.ui.module.social.NearByFriendsActivity;
import com.evdeto.ui.module.social.adapter.FriendsDialogAdapter;
import com.evdeto.ui.module.sports.AllSportDatasActivity;
import com.evdeto.ui.module.sports.GPSRunActivity;
import com.evdeto.ui.module.sports.SportTargetActivity;
import com.evdeto.ui.module.sports.YMDSportActivity;
import com.evdeto.ui.module.sports.adapter.GroupAdapter;

import dagger.Component;

/**
 * 关于di所用的Activity组件
 * A base component upon which fragment's components may depend.  Activity-level components
 * should extend this component.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {
        ActivityModule.class, RxModule.class
})
public interface ActivityComponent {
    //Exposed to sub-graphs.
    Context provideContext();

    // The application graph exposes no Activity, so this binding has to be supplied by this
    // component's own modules.
    Activity provideActivity();

    // Dependent components can obtain the navigator only through this method. Removing it breaks
    // their graphs even if this component still uses the navigator for its own injections.
    Navigator provideNavigator();//navigator

    // Dagger matches provision methods by return type and qualifier, never by name. The method
    // names here can change freely, but the types cannot.
    RxErr provideRxErr();// rxerr

    // Like the other exposures, this is found by type alone, so a second unqualified RxCompenent
    // binding in the modules would be a duplicate-binding error.
    RxCompenent provideRxComponent();// rxcompenent


    // void injection
    void inject(PerDetailsActivity perDetailsActivity);

    // Dagger injects only the @Inject members reachable through the declared parameter type. Every
    // activity that adds its own fields therefore needs an overload naming its exact class, as
    // each one here does.
    void inject(EditDetailsActivity editDetailsActivity);

    void inject(PersonIntroduceActivity personIntroduceActivity);

    void inject(MyCenterActivity myCenterActivity);

    void inject(SearchActivity searchActivity);

    void inject(PaySuccessActivity paySuccessActivity);

    void inject(RedPackDetailsActivity redPackDetailsActivity);

    void inject(UnStartGroupDetailsActivity unStartGroupDetailsActivity);

    void inject(StartGroupDetailsActivity startGroupDetailsActivity);

    void inject(InviteFriendsActivity inviteFriendsActivity);

    void inject(GroupOrderActivity groupOrderActivity);

    void inject(PayActivity payActivity);

    void inject(GroupDetailsActivity groupDetailsActivity);

    void inject(MyFansListActivity myFansListActivity);

    void inject(EditNickNameAcivity editNickNameAcivity);

    void inject(MyFocusListActivity myFocusListActivity);

    void inject(NearByFriendsActivity nearByFriendsActivity);

    // Adapters are injected through this component too. Whoever creates an adapter needs an
    // ActivityComponent instance to fill its injected fields, and it receives that instance's
    // activity-scoped objects.
    void inject(StartAdapter startAdapter);

    void inject(FinishDetailsActivity finishDetailsActivity);

    void inject(UnStartAdapter unStartAdapter);

    void inject(MainActivity mainActivity);

    void inject(YMDSportActivity ymdSportActivity);

    void inject(CommentActivity commentActivity);

    void inject(AuthorityActivity authorityActivity);

    void inject(RegisterActivity registerActivity);

    void inject(LoginActivity loginActivity);

    void inject(WelcomActivity welcomActivity);

    void inject(FindPswActivity findPswActivity);

    void inject(AllSportDatasActivity allSportDatasActivity);

    void inject(GPSRunActivity gpsRunActivity);

    void inject(AccountManagerActivity accountManagerActivity);

    void inject(ConfigActivity configActivity);

    void inject(FeedBackActivity feedBackActivity);

    void inject(AboutUsualProblemActivity aboutUsualProblemActivity);

    void inject(AboutFunctionActivity aboutFunctionActivity);

    void inject(SportTargetActivity sportTargetActivity);

    void inject(AccountConfigActivity accountConfigActivity);

    void inject(RecommendFriendsAdapter recommendFriendsAdapter);

    void inject(PayDtlsActivity payDtlsActivity);

    void inject(MyWalletActivity myWalletActivity);

    void inject(AboutPrivateActivity aboutPrivateActivity);

    void inject(FriendsFindActivity friendsFindActivity);

    void inject(AboutLelActivity aboutLelActivity);

    void inject(HelpActivity helpActivity);

    void inject(WithdrawalsActivity withdrawalsActivity);

    void inject(FriendsDialogActivity friendsDialogActivity);

    void inject(WithdrawalsDtlsActivity withdrawalsDtlsActivity);

    void inject(ModifyPswActivity modifyPswActivity);


    // Re-injecting an object that was already injected replaces its fields with fresh lookups from
    // this component, and any unscoped binding then yields a new instance.
    void inject(PhoneSubmitActivity phoneSubmitActivity);

//////////////////////////////////////////////////////
    void inject(OtherFansListActivity otherFansListActivity);

    void inject(OtherFocusListActivity otherFocusListActivity);

    // Overloads are chosen at compile time from the argument's static type. Passing a variable
    // typed as a shared adapter superclass would not reach this overload; it would either fail to
    // compile or pick another overload.
    void inject(OtherFocusAdapter otherFocusAdapter);

    void inject(OtherFansAdapter otherFansAdapter);

    void inject(MyFocusAdapter myFocusAdapter);

    void inject(MyFansAdapter myFansAdapter);

    void inject(ImageShowActivity imageShowActivity);

///////////////////////////////////////////////////////

    void inject(FriendsAdapter friendsAdapter);

    void inject(StartGroupAdapter startGroupAdapter);

    void inject(UnStartGroupAdapter unStartGroupAdapter);

    void inject(StopGroupAdapter stopGroupAdapter);

    void inject(ZanAdapter zanAdapter);

    void inject(DisRankAdapter disRankAdapter);

    void inject(DayAdapter dayAdapter);

    void inject(WeekAdapter weekAdapter);

    void inject(MonthAdapter monthAdapter);

    void inject(RedPackRankAdapter redPackRankAdapter);

    void inject(SearchAdapter searchAdapter);

    // Adapters from the sports and rank sections follow the same rule. Each concrete adapter class
    // that declares injected fields needs its own named overload, or those fields stay null.
    void inject(GroupAdapter groupAdapter);

    void inject(CommentAdapter commentAdapter);

    void inject(FriendsDialogAdapter friendsDialogAdapter);

    ///////////////////////////////////////////////////////

    void inject(ImCommentListActivity imCommentListActivity);

    // The messaging screens use the same graph as the other activities, so they share
    // activity-scoped instances with any adapter injected by the same component instance.
    void inject(ImConversaionListActivity conversaionListActivity);

    void inject(ImPraiseListActivity praiseListActivity);

    void inject(ImSystemNotificationDetailActivity systemNotificationDetailActivity);

    void inject(ImSystemNotificationListActivity systemNotificationListActivity);

    // Callbacks and listeners that are not UI classes are still injected here, which ties them to
    // whichever activity component injects them. They receive only that instance's activity-scoped
    // objects.
    void inject(RongConnectCallback rongConnectCallback);

    // Injecting ImUtil through an activity graph means its fields come from the component that
    // called this last. If a second activity's component injects the same object, it overwrites
    // fields set by the first.
    void inject(ImUtil imUtil);

    // This is injected the same way as the connection callback above.
    void inject(RongConversationBehaviorListener conversaionBehaviorListener);
}
