/*
 * Builds and holds the application-wide object graph: preference entries, HTTP clients, the
 * Retrofit instance and the service interfaces built from it, thread executors and UI helpers,
 * each made at most once per component. A caller obtains the component through builder(), passes
 * at least an ApplicationModule, and calls build(), which fills in default modules and runs
 * initialize() to wire every provider to the providers it depends on. Afterwards the inject
 * methods fill fields of the application, activities and views, and the accessor methods hand out
 * single shared instances. Nothing is constructed during wiring; each object is created lazily on
 * its first get(), pulling in its dependencies at that moment.
 */
package com.evdeto.di.components;

import android.content.SharedPreferences;

import com.evdeto.AndroidApplication;
import com.evdeto.AndroidApplication_MembersInjector;
import com.evdeto.data.IntentFactory;
import com.evdeto.data.api.ChallengeAPI;
import com.evdeto.data.api.PayAPI;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.PersonalAPIImp;
import com.evdeto.data.api.RankAPI;
import com.evdeto.data.api.SocialAPI;
import com.evdeto.data.api.SportsAPI;
import com.evdeto.di.modules.ApiModule;
import com.evdeto.di.modules.ApiModule_ProvideApiClientFactory;
import com.evdeto.di.modules.ApiModule_ProvideBaseUrlFactory;
import com.evdeto.di.modules.ApiModule_ProvideChallengeAPIFactory;
import com.evdeto.di.modules.ApiModule_ProvidePayAPIFactory;
import com.evdeto.di.modules.ApiModule_ProvidePersonalAPIFactory;
import com.evdeto.di.modules.ApiModule_ProvideRankAPIFactory;
import com.evdeto.di.modules.ApiModule_ProvideRetrofitFactory;
import com.evdeto.di.modules.ApiModule_ProvideSocialAPIFactory;
import com.evdeto.di.modules.ApiModule_ProvideSportAPIFactory;
import com.evdeto.di.modules.ApplicationModule;
import com.evdeto.di.modules.ApplicationModule_ProvideAndroidApplicationFactory;
import com.evdeto.di.modules.ApplicationModule_ProvidePostExecutionThreadFactory;
import com.evdeto.di.modules.ApplicationModule_ProvideThreadExecutorFactory;
import com.evdeto.di.modules.DataModule;
import com.evdeto.di.modules.DataModule_ProvideClockFactory;
import com.evdeto.di.modules.DataModule_ProvideCookieHandlerFactory;
import com.evdeto.di.modules.DataModule_ProvideIntentFactoryFactory;
import com.evdeto.di.modules.DataModule_ProvideMoshiFactory;
import com.evdeto.di.modules.DataModule_ProvideOkHttpClientFactory;
import com.evdeto.di.modules.PrefsModule;
import com.evdeto.di.modules.PrefsModule_ProvideAccountNameFactory;
import com.evdeto.di.modules.PrefsModule_ProvideAddressFactory;
import com.evdeto.di.modules.PrefsModule_ProvideAvailableBalanceFactory;
import com.evdeto.di.modules.PrefsModule_ProvideAvatarFactory;
import com.evdeto.di.modules.PrefsModule_ProvideBirthdayFactory;
import com.evdeto.di.modules.PrefsModule_ProvideFansAccountFactory;
import com.evdeto.di.modules.PrefsModule_ProvideFocusAccountFactory;
import com.evdeto.di.modules.PrefsModule_ProvideGmtCreatedFactory;
import com.evdeto.di.modules.PrefsModule_ProvideGmtModifiedFactory;
import com.evdeto.di.modules.PrefsModule_ProvideHeightFactory;
import com.evdeto.di.modules.PrefsModule_ProvideImTokenFactory;
import com.evdeto.di.modules.PrefsModule_ProvideIsQuietFactory;
import com.evdeto.di.modules.PrefsModule_ProvideMobilephoneFactory;
import com.evdeto.di.modules.PrefsModule_ProvidePayAccountFactory;
import com.evdeto.di.modules.PrefsModule_ProvideRxSharedPreferencesFactory;
import com.evdeto.di.modules.PrefsModule_ProvideSessionIdFactory;
import com.evdeto.di.modules.PrefsModule_ProvideSexFactory;
import com.evdeto.di.modules.PrefsModule_ProvideSharedPreferencesFactory;
import com.evdeto.di.modules.PrefsModule_ProvideSidFactory;
import com.evdeto.di.modules.PrefsModule_ProvideUnionIdFactory;
import com.evdeto.di.modules.PrefsModule_ProvideUnionTypeFactory;
import com.evdeto.di.modules.PrefsModule_ProvideUserAccountFactory;
import com.evdeto.di.modules.PrefsModule_ProvideUserIdFactory;
import com.evdeto.di.modules.PrefsModule_ProvideUserNameFactory;
import com.evdeto.di.modules.PrefsModule_ProvideUserPswFactory;
import com.evdeto.di.modules.PrefsModule_ProvideUserTypeFactory;
import com.evdeto.di.modules.PrefsModule_ProvideWeightFactory;
import com.evdeto.di.modules.UiModule;
import com.evdeto.di.modules.UiModule_ProvideActivityHierarchyServerFactory;
import com.evdeto.di.modules.UiModule_ProvideAppContainerFactory;
import com.evdeto.di.modules.UiModule_ProvideAttachedViewsFactory;
import com.evdeto.ui.ActivityHierarchyServer;
import com.evdeto.ui.AppContainer;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.components.BaseActivity_MembersInjector;
import com.evdeto.ui.components.BaseView;
import com.evdeto.ui.components.BaseView_MembersInjector;
import com.evdeto.ui.misc.ViewOnLifecycle;
import com.evdeto.util.UIThread;
import com.evdeto.util.UIThread_Factory;
import com.evdeto.util.executor.JobExecutor;
import com.evdeto.util.executor.JobExecutor_Factory;
import com.evdeto.util.executor.PostExecutionThread;
import com.evdeto.util.executor.ThreadExecutor;
import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.squareup.moshi.Moshi;
import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.net.CookieHandler;

import javax.inject.Provider;

import org.threeten.bp.Clock;

import retrofit.Retrofit;

/**
 * Implements ApplicationComponent by keeping one provider per binding as a field; every accessor
 * and injector below reads these fields, so they must all be assigned in initialize() before any
 * of them is used.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * The three injectors set injectable fields on objects created elsewhere, such as the
   * application, activities and views, instead of building new objects.
   */
  private MembersInjector<AndroidApplication> androidApplicationMembersInjector;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private MembersInjector<BaseView> baseViewMembersInjector;
  private Provider<ViewOnLifecycle> provideAttachedViewsProvider;
  private Provider<AppContainer> provideAppContainerProvider;
  private Provider<AndroidApplication> provideAndroidApplicationProvider;
  private Provider<JobExecutor> jobExecutorProvider;
  private Provider<ThreadExecutor> provideThreadExecutorProvider;
  private Provider<UIThread> uIThreadProvider;
  private Provider<PostExecutionThread> providePostExecutionThreadProvider;
  private Provider<Moshi> provideMoshiProvider;
  private Provider<Clock> provideClockProvider;
  private Provider<IntentFactory> provideIntentFactoryProvider;
  /**
   * Plain HTTP client built from the application; kept apart from the API client below, which
   * layers the cookie handler over this one.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  /**
   * Base URL that the Retrofit instance resolves every service request against.
   */
  private Provider<String> provideBaseUrlProvider;
  private Provider<CookieHandler> provideCookieHandlerProvider;
  /**
   * HTTP client that Retrofit actually uses, produced from the plain client plus the cookie
   * handler, so requests made through the service interfaces go through that cookie handler.
   */
  private Provider<OkHttpClient> provideApiClientProvider;
  private Provider<Retrofit> provideRetrofitProvider;
  private Provider<PersonalAPI> providePersonalAPIProvider;
  private Provider<SocialAPI> provideSocialAPIProvider;
  private Provider<PayAPI> providePayAPIProvider;
  private Provider<SportsAPI> provideSportAPIProvider;
  private Provider<RankAPI> provideRankAPIProvider;
  private Provider<ChallengeAPI> provideChallengeAPIProvider;
  private Provider<SharedPreferences> provideSharedPreferencesProvider;
  private Provider<RxSharedPreferences> provideRxSharedPreferencesProvider;
  /**
   * Each Preference field wraps a single shared-preferences entry; they all come from one
   * RxSharedPreferences instance, so readers and writers of an entry see the same stored value.
   */
  private Provider<Preference<String>> provideAvatarProvider;
  private Provider<Preference<String>> provideUserIdProvider;
  private Provider<Preference<String>> provideUserNameProvider;
  private Provider<Preference<String>> provideUserTypeProvider;
  private Provider<Preference<String>> provideSessionIdProvider;
  private Provider<Preference<String>> provideSexProvider;
  private Provider<Preference<String>> provideHeightProvider;
  private Provider<Preference<String>> provideBirthdayProvider;
  private Provider<Preference<String>> provideWeightProvider;
  private Provider<Preference<String>> provideMobilephoneProvider;
  private Provider<Preference<String>> provideImTokenProvider;
  private Provider<Preference<String>> provideAddressProvider;
  private Provider<Preference<String>> provideGmtCreatedProvider;
  private Provider<Preference<String>> provideGmtModifiedProvider;
  private Provider<Preference<Integer>> provideFansAccountProvider;
  private Provider<Preference<Integer>> provideFocusAccountProvider;
  /**
   * Besides its accessor, this entry feeds the cookie handler and BaseActivity's injector, so it
   * is created early in initialize().
   */
  private Provider<Preference<String>> provideSidProvider;
  private Provider<Preference<String>> providePayAccountProvider;
  private Provider<Preference<String>> provideAccountNameProvider;
  private Provider<Preference<String>> provideUnionTypeProvider;
  private Provider<Preference<String>> provideAvailableBalanceProvider;
  private Provider<Preference<Boolean>> provideIsQuietProvider;
  private Provider<Preference<String>> provideUserAccountProvider;
  private Provider<Preference<String>> provideUserPswProvider;
  private Provider<Preference<String>> provideUnionIdProvider;
  private Provider<ActivityHierarchyServer> provideActivityHierarchyServerProvider;

  /**
   * Private so that a component only comes from Builder.build(), which guarantees the module
   * fields initialize() reads are non-null.
   */
  private DaggerApplicationComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point; the returned builder must receive an ApplicationModule before build() or build()
   * throws.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignment order matters: each factory receives the current value of the provider fields
   * passed to it, so a provider must be assigned before any line that passes it on, or that
   * factory would hold null instead. Every binding is wrapped in ScopedProvider, which keeps the
   * first object get() returns and hands back that same object afterwards, so each binding yields
   * one instance per component.
   */
  private void initialize(final Builder builder) {  
    // Created first because both the application injector and the view and activity injectors take
    // this provider.
    this.provideAttachedViewsProvider = ScopedProvider.create(UiModule_ProvideAttachedViewsFactory.create(builder.uiModule));

    // The noOp argument stands for the supertype's injector, which here sets nothing; only the
    // attached-views field of the application is filled.
    this.androidApplicationMembersInjector = AndroidApplication_MembersInjector.create(MembersInjectors.noOp(), provideAttachedViewsProvider);

    this.provideAppContainerProvider = ScopedProvider.create(UiModule_ProvideAppContainerFactory.create(builder.uiModule));

    // Root of the chain for shared preferences and the plain HTTP client: the application object
    // supplied by the ApplicationModule is what those factories build from.
    this.provideAndroidApplicationProvider = ScopedProvider.create(ApplicationModule_ProvideAndroidApplicationFactory.create(builder.applicationModule));

    // Shared preferences come from the application, and the Rx wrapper on the next line wraps
    // exactly this instance, so both views of storage agree.
    this.provideSharedPreferencesProvider = ScopedProvider.create(PrefsModule_ProvideSharedPreferencesFactory.create(builder.prefsModule, provideAndroidApplicationProvider));

    this.provideRxSharedPreferencesProvider = ScopedProvider.create(PrefsModule_ProvideRxSharedPreferencesFactory.create(builder.prefsModule, provideSharedPreferencesProvider));

    // The preference providers from here down to the focus-account entry are exactly the ones
    // BaseActivity's injector needs, so they are all assigned before that injector is created.
    this.provideUserIdProvider = ScopedProvider.create(PrefsModule_ProvideUserIdFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));

    this.provideUnionTypeProvider = ScopedProvider.create(PrefsModule_ProvideUnionTypeFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));

    this.provideAvailableBalanceProvider = ScopedProvider.create(PrefsModule_ProvideAvailableBalanceFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));

    this.provideSidProvider = ScopedProvider.create(PrefsModule_ProvideSidFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));

    this.provideUserTypeProvider = ScopedProvider.create(PrefsModule_ProvideUserTypeFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));

    this.provideUserNameProvider = ScopedProvider.create(PrefsModule_ProvideUserNameFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));

    this.provideAvatarProvider = ScopedProvider.create(PrefsModule_ProvideAvatarFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));

    this.provideSexProvider = ScopedProvider.create(PrefsModule_ProvideSexFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));

    this.provideMobilephoneProvider = ScopedProvider.create(PrefsModule_ProvideMobilephoneFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));

    this.provideHeightProvider = ScopedProvider.create(PrefsModule_ProvideHeightFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));

    this.provideWeightProvider = ScopedProvider.create(PrefsModule_ProvideWeightFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));

    this.provideBirthdayProvider = ScopedProvider.create(PrefsModule_ProvideBirthdayFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));

    this.provideImTokenProvider = ScopedProvider.create(PrefsModule_ProvideImTokenFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));

    this.provideAddressProvider = ScopedProvider.create(PrefsModule_ProvideAddressFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));

    this.provideGmtCreatedProvider = ScopedProvider.create(PrefsModule_ProvideGmtCreatedFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));

    this.provideGmtModifiedProvider = ScopedProvider.create(PrefsModule_ProvideGmtModifiedFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));

    // The fans and focus entries hold Integer values, unlike the String entries around them;
    // callers should read them as numbers.
    this.provideFansAccountProvider = ScopedProvider.create(PrefsModule_ProvideFansAccountFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));

    this.provideFocusAccountProvider = ScopedProvider.create(PrefsModule_ProvideFocusAccountFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));

    // Argument order must match the parameter order of BaseActivity_MembersInjector.create: app
    // container, attached views, then eighteen preference providers; swapping two providers of the
    // same Preference<String> type would still compile but fill the wrong fields.
    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), provideAppContainerProvider, provideAttachedViewsProvider, provideUserIdProvider, provideUnionTypeProvider, provideAvailableBalanceProvider, provideSidProvider, provideUserTypeProvider, provideUserNameProvider, provideAvatarProvider, provideSexProvider, provideMobilephoneProvider, provideHeightProvider, provideWeightProvider, provideBirthdayProvider, provideImTokenProvider, provideAddressProvider, provideGmtCreatedProvider, provideGmtModifiedProvider, provideFansAccountProvider, provideFocusAccountProvider);

    // Views only get the attached-views helper, the same scoped instance the application and
    // activities receive.
    this.baseViewMembersInjector = BaseView_MembersInjector.create(MembersInjectors.noOp(), provideAttachedViewsProvider);

    // The job executor is scoped itself and then exposed as ThreadExecutor through the module, so
    // both names lead to one executor object.
    this.jobExecutorProvider = ScopedProvider.create(JobExecutor_Factory.create());

    this.provideThreadExecutorProvider = ScopedProvider.create(ApplicationModule_ProvideThreadExecutorFactory.create(builder.applicationModule, jobExecutorProvider));

    // Same pattern as the executor: one UIThread instance, offered as PostExecutionThread by the
    // application module.
    this.uIThreadProvider = ScopedProvider.create(UIThread_Factory.create());

    this.providePostExecutionThreadProvider = ScopedProvider.create(ApplicationModule_ProvidePostExecutionThreadFactory.create(builder.applicationModule, uIThreadProvider));

    this.provideActivityHierarchyServerProvider = ScopedProvider.create(UiModule_ProvideActivityHierarchyServerFactory.create(builder.uiModule));

    this.provideMoshiProvider = ScopedProvider.create(DataModule_ProvideMoshiFactory.create(builder.dataModule));

    this.provideClockProvider = ScopedProvider.create(DataModule_ProvideClockFactory.create(builder.dataModule));

    this.provideIntentFactoryProvider = ScopedProvider.create(DataModule_ProvideIntentFactoryFactory.create(builder.dataModule));

    // The plain HTTP client needs the application, which was assigned earlier in this method.
    this.provideOkHttpClientProvider = ScopedProvider.create(DataModule_ProvideOkHttpClientFactory.create(builder.dataModule, provideAndroidApplicationProvider));

    this.provideBaseUrlProvider = ScopedProvider.create(ApiModule_ProvideBaseUrlFactory.create(builder.apiModule));

    // The cookie handler is built from the sid preference entry, so the stored sid value and the
    // cookies sent by the API client are tied together.
    this.provideCookieHandlerProvider = ScopedProvider.create(DataModule_ProvideCookieHandlerFactory.create(builder.dataModule, provideSidProvider));

    // Combines the plain client and the cookie handler; both fields are assigned above, as this
    // line requires.
    this.provideApiClientProvider = ScopedProvider.create(ApiModule_ProvideApiClientFactory.create(builder.apiModule, provideOkHttpClientProvider, provideCookieHandlerProvider));

    // Retrofit needs the base URL, the API client and Moshi. For example, the first call to
    // providePersonalAPI() makes the service factory ask this provider for Retrofit, which in turn
    // asks for the URL, for the API client (which needs the plain client, which needs the
    // application, and the cookie handler, which needs the sid entry, the Rx preferences, the
    // shared preferences and again the application) and for Moshi; each is created once and later
    // calls reuse them.
    this.provideRetrofitProvider = ScopedProvider.create(ApiModule_ProvideRetrofitFactory.create(builder.apiModule, provideBaseUrlProvider, provideApiClientProvider, provideMoshiProvider));

    // Every service interface from here down is created from the same scoped Retrofit, so they
    // share one base URL, HTTP client and Moshi converter.
    this.providePersonalAPIProvider = ScopedProvider.create(ApiModule_ProvidePersonalAPIFactory.create(builder.apiModule, provideRetrofitProvider));

    this.provideSocialAPIProvider = ScopedProvider.create(ApiModule_ProvideSocialAPIFactory.create(builder.apiModule, provideRetrofitProvider));

    this.providePayAPIProvider = ScopedProvider.create(ApiModule_ProvidePayAPIFactory.create(builder.apiModule, provideRetrofitProvider));

    this.provideSportAPIProvider = ScopedProvider.create(ApiModule_ProvideSportAPIFactory.create(builder.apiModule, provideRetrofitProvider));

    this.provideRankAPIProvider = ScopedProvider.create(ApiModule_ProvideRankAPIFactory.create(builder.apiModule, provideRetrofitProvider));

    this.provideChallengeAPIProvider = ScopedProvider.create(ApiModule_ProvideChallengeAPIFactory.create(builder.apiModule, provideRetrofitProvider));

    // These remaining preference entries are not taken by any injector and are only reached
    // through their accessors, so their place after the other assignments only needs the Rx
    // preferences provider to exist.
    this.provideSessionIdProvider = ScopedProvider.create(PrefsModule_ProvideSessionIdFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));

    this.providePayAccountProvider = ScopedProvider.create(PrefsModule_ProvidePayAccountFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));

    this.provideAccountNameProvider = ScopedProvider.create(PrefsModule_ProvideAccountNameFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));

    this.provideIsQuietProvider = ScopedProvider.create(PrefsModule_ProvideIsQuietFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));

    this.provideUserAccountProvider = ScopedProvider.create(PrefsModule_ProvideUserAccountFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));

    this.provideUserPswProvider = ScopedProvider.create(PrefsModule_ProvideUserPswFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));

    this.provideUnionIdProvider = ScopedProvider.create(PrefsModule_ProvideUnionIdFactory.create(builder.prefsModule, provideRxSharedPreferencesProvider));
  }

  @Override
  public void inject(AndroidApplication androidApplication) {  
    // Fills the application's injectable fields; the component must already be built, which a
    // caller holding this instance always has.
    androidApplicationMembersInjector.injectMembers(androidApplication);
  }

  @Override
  public void inject(PersonalAPIImp beileServiceImp) {  
    // The no-op injector sets nothing on the given object, so this call leaves it unchanged.
    MembersInjectors.<PersonalAPIImp>noOp().injectMembers(beileServiceImp);
  }

  @Override
  public void inject(BaseActivity baseActivity) {  
    // Fills each injectable field of the activity from the scoped providers, so every activity
    // gets the same preference and container instances.
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(BaseView baseView) {  
    // Sets only the attached-views helper on the view.
    baseViewMembersInjector.injectMembers(baseView);
  }

  @Override
  public AndroidApplication androidApplication() {  
    // Returns the application passed in through the ApplicationModule binding; repeated calls
    // return the same object.
    return provideAndroidApplicationProvider.get();
  }

  @Override
  public ThreadExecutor threadExecutor() {  
    // Each accessor from here on calls get() on a scoped provider: the first call creates the
    // object and its dependencies, later calls return the cached one.
    return provideThreadExecutorProvider.get();
  }

  @Override
  public PostExecutionThread postExecutionThread() {  
    return providePostExecutionThreadProvider.get();
  }

  @Override
  public AppContainer provideAppContainer() {  
    return provideAppContainerProvider.get();
  }

  @Override
  public ActivityHierarchyServer provideActivityHierarchyServer() {  
    return provideActivityHierarchyServerProvider.get();
  }

  @Override
  public ViewOnLifecycle provideAttachedViews() {  
    return provideAttachedViewsProvider.get();
  }

  @Override
  public Moshi provideMoshi() {  
    return provideMoshiProvider.get();
  }

  @Override
  public Clock provideClock() {  
    return provideClockProvider.get();
  }

  @Override
  public IntentFactory provideIntentFactory() {  
    return provideIntentFactoryProvider.get();
  }

  @Override
  public OkHttpClient provideOkHttpClient() {  
    // Returns the plain client without the cookie handler; network calls that need the cookie
    // handler should use provideApiClient() instead.
    return provideOkHttpClientProvider.get();
  }

  @Override
  public String provideBaseUrl() {  
    return provideBaseUrlProvider.get();
  }

  @Override
  public OkHttpClient provideApiClient() {  
    // Returns the client Retrofit uses; it is the same instance the service interfaces send
    // requests through.
    return provideApiClientProvider.get();
  }

  @Override
  public Retrofit provideRetrofit() {  
    // Asking for Retrofit directly returns the instance the service interfaces were built from,
    // not a new one.
    return provideRetrofitProvider.get();
  }

  @Override
  public PersonalAPI providePersonalAPI() {  
    return providePersonalAPIProvider.get();
  }

  @Override
  public SocialAPI provideSocialAPI() {  
    return provideSocialAPIProvider.get();
  }

  @Override
  public PayAPI providePayAPI() {  
    return providePayAPIProvider.get();
  }

  @Override
  public SportsAPI provideSportAPI() {  
    return provideSportAPIProvider.get();
  }

  @Override
  public RankAPI provideRankAPI() {  
    return provideRankAPIProvider.get();
  }

  @Override
  public ChallengeAPI provideChallengeAPI() {  
    return provideChallengeAPIProvider.get();
  }

  @Override
  public SharedPreferences provideSharedPreferences() {  
    // The underlying shared preferences; writes made here show up in the Preference entries, since
    // the Rx wrapper wraps this same instance.
    return provideSharedPreferencesProvider.get();
  }

  @Override
  public RxSharedPreferences provideRxSharedPreferences() {  
    return provideRxSharedPreferencesProvider.get();
  }

  @Override
  public Preference<String> provideAvatar() {  
    return provideAvatarProvider.get();
  }

  @Override
  public Preference<String> provideUserId() {  
    return provideUserIdProvider.get();
  }

  @Override
  public Preference<String> provideUserName() {  
    return provideUserNameProvider.get();
  }

  @Override
  public Preference<String> provideUserType() {  
    return provideUserTypeProvider.get();
  }

  @Override
  public Preference<String> provideImToken() {  
    return provideImTokenProvider.get();
  }

  @Override
  public Preference<String> provideMobilephone() {  
    return provideMobilephoneProvider.get();
  }

  @Override
  public Preference<String> provideSessionId() {  
    return provideSessionIdProvider.get();
  }

  @Override
  public Preference<String> provideSex() {  
    return provideSexProvider.get();
  }

  @Override
  public Preference<String> provideHeight() {  
    return provideHeightProvider.get();
  }

  @Override
  public Preference<String> provideBirthday() {  
    return provideBirthdayProvider.get();
  }

  @Override
  public Preference<String> provideGmtModified() {  
    return provideGmtModifiedProvider.get();
  }

  @Override
  public Preference<String> provideGmtCreated() {  
    return provideGmtCreatedProvider.get();
  }

  @Override
  public Preference<String> provideWeight() {  
    return provideWeightProvider.get();
  }

  @Override
  public Preference<String> provideAddress() {  
    return provideAddressProvider.get();
  }

  @Override
  public Preference<String> provideSid() {  
    // The same entry the cookie handler was built from, so changing its value through this
    // Preference is visible to the handler.
    return provideSidProvider.get();
  }

  @Override
  public Preference<String> providePayAccount() {  
    return providePayAccountProvider.get();
  }

  @Override
  public Preference<String> provideAccountName() {  
    return provideAccountNameProvider.get();
  }

  @Override
  public Preference<String> provideUnionType() {  
    return provideUnionTypeProvider.get();
  }

  @Override
  public Preference<String> provideAvailableBalance() {  
    return provideAvailableBalanceProvider.get();
  }

  /**
   * Boolean-valued entry, unlike the String entries around it.
   */
  @Override
  public Preference<Boolean> provideIsQuiet() {  
    return provideIsQuietProvider.get();
  }

  @Override
  public Preference<String> provideUserAccount() {  
    return provideUserAccountProvider.get();
  }

  @Override
  public Preference<String> provideUserPsw() {  
    return provideUserPswProvider.get();
  }

  /**
   * Integer-valued entries; this and the focus entry below are the only ones of that type.
   */
  @Override
  public Preference<Integer> provideFansAccount() {  
    return provideFansAccountProvider.get();
  }

  @Override
  public Preference<Integer> provideFocusAccount() {  
    return provideFocusAccountProvider.get();
  }

  @Override
  public Preference<String> provideUnionId() {  
    return provideUnionIdProvider.get();
  }

  /**
   * Collects the modules before a component exists; only the ApplicationModule is mandatory, the
   * other four get default instances in build().
   */
  public static final class Builder {
    private ApplicationModule applicationModule;
    private UiModule uiModule;
    private DataModule dataModule;
    private ApiModule apiModule;
    private PrefsModule prefsModule;
  
    private Builder() {  
    }
  
    /**
     * A missing ApplicationModule raises IllegalStateException here rather than failing later
     * inside a provider, because the application binding the prefs and HTTP chains build from has
     * no default.
     */
    public ApplicationComponent build() {  
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      // A module left unset is created with its no-argument constructor; a module set earlier
      // through its setter is kept as is.
      if (uiModule == null) {
        this.uiModule = new UiModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (prefsModule == null) {
        this.prefsModule = new PrefsModule();
      }
      // initialize() passes the module objects held at this moment to the factories, so changing
      // this builder after build() does not alter a component already returned.
      return new DaggerApplicationComponent(this);
    }
  
    /**
     * A null argument is rejected at once with NullPointerException, so the builder's fields only
     * ever hold null when a setter was never called; returning this lets calls chain.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {  
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }
  
    /**
     * Optional: when never called, build() substitutes a fresh UiModule; a null argument still
     * throws.
     */
    public Builder uiModule(UiModule uiModule) {  
      if (uiModule == null) {
        throw new NullPointerException("uiModule");
      }
      this.uiModule = uiModule;
      return this;
    }
  
    public Builder dataModule(DataModule dataModule) {  
      if (dataModule == null) {
        throw new NullPointerException("dataModule");
      }
      this.dataModule = dataModule;
      return this;
    }
  
    public Builder apiModule(ApiModule apiModule) {  
      if (apiModule == null) {
        throw new NullPointerException("apiModule");
      }
      this.apiModule = apiModule;
      return this;
    }
  
    public Builder prefsModule(PrefsModule prefsModule) {  
      if (prefsModule == null) {
        throw new NullPointerException("prefsModule");
      }
      this.prefsModule = prefsModule;
      return this;
    }
  }
}
