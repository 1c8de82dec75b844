/*
 * Declares the application-lifetime Dagger graph, assembled from the application, UI, data, API
 * and preference modules. It has singleton scope, so each scoped binding is created once per built
 * component. Its provision methods are the only bindings that dependent graphs such as the
 * activity component can see: stored user and configuration preferences, shared preferences, UI
 * containers, threading, networking, JSON and clock objects, and the per-area API interfaces. Many
 * preferences share the type Preference<String> and are told apart only by qualifier annotations.
 * The inject methods fill fields of the application, the base activity and view classes, and one
 * API implementation.
 */
package com.evdeto.di.components;

import android.content.SharedPreferences;

import com.evdeto.AndroidApplication;
import com.evdeto.data.IntentFactory;
import com.evdeto.data.api.ChallengeAPI;
import com.evdeto.data.api.PayAPI;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.PersonalAPIImp;
import com.evdeto.data.api.RankAPI;
import com.evdeto.data.api.SocialAPI;
import com.evdeto.data.api.SportsAPI;
import com.evdeto.di.modules.ApiModule;
import com.evdeto.di.modules.ApplicationModule;
import com.evdeto.di.modules.DataModule;
import com.evdeto.di.modules.PrefsModule;
import com.evdeto.di.modules.UiModule;
import com.evdeto.di.prefs.config.IsQuiet;
import com.evdeto.di.prefs.user.AccountName;
import com.evdeto.di.prefs.user.Address;
import com.evdeto.di.prefs.user.AvailableBalance;
import com.evdeto.di.prefs.user.Avatar;
import com.evdeto.di.prefs.user.Birthday;
import com.evdeto.di.prefs.user.FansNum;
import com.evdeto.di.prefs.user.FocusNum;
import com.evdeto.di.prefs.user.GmtCreated;
import com.evdeto.di.prefs.user.GmtModified;
import com.evdeto.di.prefs.user.Height;
import com.evdeto.di.prefs.user.ImToken;
import com.evdeto.di.prefs.user.Mobilephone;
import com.evdeto.di.prefs.user.PayAccount;
import com.evdeto.di.prefs.user.SessionId;
import com.evdeto.di.prefs.user.Sex;
import com.evdeto.di.prefs.user.Sid;
import com.evdeto.di.prefs.user.UnionId;
import com.evdeto.di.prefs.user.UnionType;
import com.evdeto.di.prefs.user.UserAccount;
import com.evdeto.di.prefs.user.UserId;
import com.evdeto.di.prefs.user.UserName;
import com.evdeto.di.prefs.user.UserPsw;
import com.evdeto.di.prefs.user.UserType;
import com.evdeto.di.prefs.user.Weight;
import com.evdeto.ui.ActivityHierarchyServer;
import com.evdeto.ui.AppContainer;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.components.BaseView;
import com.evdeto.ui.misc.ViewOnLifecycle;
import com.evdeto.util.executor.PostExecutionThread;
import com.evdeto.util.executor.ThreadExecutor;
import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.squareup.moshi.Moshi;
import com.squareup.okhttp.OkHttpClient;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

import org.threeten.bp.Clock;

import retrofit.Retrofit;

/**
 * A component whose lifetime is the life of the application.
 */

@Singleton
@Component(modules = {
        ApplicationModule.class, UiModule.class, DataModule.class, ApiModule.class, PrefsModule.class
})
public interface ApplicationComponent {

    // Exposed to sub-graphs.
    /**
     * Expose user preferences
     */
    @Address
    Preference<String> provideAddress();

    // Dagger matches each of these by type plus qualifier. Dropping or duplicating a qualifier on
    // any Preference<String> would make the bindings ambiguous and fail the build.
    @AccountName
    Preference<String> provideAccountName();

    @AvailableBalance
    Preference<String> provideAvailableBalance();

    @Avatar
    Preference<String> provideAvatar();

    @Birthday
    Preference<String> provideBirthday();

    @Height
    Preference<String> provideHeight();

    @Mobilephone
    Preference<String> provideMobilephone();

    @Sex
    Preference<String> provideSex();

    @UserType
    Preference<String> provideUserType();

    @Weight
    Preference<String> provideWeight();

    @Sid
    Preference<String> provideSid();

    @ImToken
    Preference<String> provideImToken();

    // The method name need not match the qualifier. This Integer preference is found by @FocusNum,
    // not by the name provideFocusAccount.
    @FocusNum
    Preference<Integer> provideFocusAccount();

    @FansNum
    Preference<Integer> provideFansAccount();

    @PayAccount
    Preference<String> providePayAccount();

    @UserPsw
    Preference<String> provideUserPsw();

    @UserId
    Preference<String> provideUserId();

    @SessionId
    Preference<String> provideSessionId();

    @UserName
    Preference<String> provideUserName();

    @UserAccount
    Preference<String> provideUserAccount();

    @UnionId
    Preference<String> provideUnionId();

    @UnionType
    Preference<String> provideUnionType();

    @GmtCreated
    Preference<String> provideGmtCreated();

    @GmtModified
    Preference<String> provideGmtModified();

    /**
     * Expose application configurations
     */
    @IsQuiet
    Preference<Boolean> provideIsQuiet();

    // Exposing the raw SharedPreferences and RxSharedPreferences lets dependent graphs reach
    // stored values directly, alongside the qualified preference bindings above.
    SharedPreferences provideSharedPreferences();

    RxSharedPreferences provideRxSharedPreferences();

    AppContainer provideAppContainer();

    ViewOnLifecycle provideAttachedViews();

    ActivityHierarchyServer provideActivityHierarchyServer();

    /**
     * Application
     */
    AndroidApplication androidApplication();

    IntentFactory provideIntentFactory();

    ThreadExecutor threadExecutor();

    PostExecutionThread postExecutionThread();

    Retrofit provideRetrofit();

    // The "Api" qualifier keeps this the cookie-aware API client, apart from the plain
    // provideOkHttpClient binding.
    @Named("Api") OkHttpClient provideApiClient();

    ChallengeAPI provideChallengeAPI();

    // This unqualified client is a separate binding from the one named Api. Injecting OkHttpClient
    // without a qualifier always gets this one.
    OkHttpClient provideOkHttpClient();

    // The base URL is bound as a bare String, so any other unqualified String binding in these
    // modules would clash with it.
    String provideBaseUrl();

    Moshi provideMoshi();

    Clock provideClock();

    PayAPI providePayAPI();

    PersonalAPI providePersonalAPI();

    RankAPI provideRankAPI();

    SocialAPI provideSocialAPI();

    SportsAPI provideSportAPI();

    void inject(AndroidApplication androidApplication);


    // Only fields declared on BaseActivity and its supertypes are filled here. A subclass's own
    // fields stay empty unless a separate overload, such as those in the activity component,
    // injects that subclass.
    void inject(BaseActivity baseActivity);
    void inject(BaseView baseView);

    // This API implementation receives its dependencies by member injection, so its injected
    // fields are unset until this method is called on that instance.
    void inject(PersonalAPIImp personalAPIImp);
}
