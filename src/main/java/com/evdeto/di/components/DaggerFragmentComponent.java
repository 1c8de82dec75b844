/*
 * Wires the injected fields of one activity's fragments. A Builder collects an ActivityModule, an
 * RxModule and an ApplicationComponent, and build() hands itself to the private constructor, which
 * runs initialize() once. initialize() turns module factory methods into cached providers for the
 * activity, context, navigator, error handler and Rx helper. It also wraps the application
 * component's API and preference getters in uncached providers, then gives subsets of all these to
 * a MembersInjector for each fragment type except MyFragment. Each inject overload forwards the
 * fragment to its stored injector, so initialize() must assign every provider field before
 * building an injector that uses it.
 */
package com.evdeto.di.components;

import android.app.Activity;
import android.content.Context;

import com.evdeto.data.api.ChallengeAPI;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.RankAPI;
import com.evdeto.data.api.SportsAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.di.modules.ActivityModule;
import com.evdeto.di.modules.ActivityModule_ProvideActivityFactory;
import com.evdeto.di.modules.ActivityModule_ProvideContextFactory;
import com.evdeto.di.modules.ActivityModule_ProvideNavigatorFactory;
import com.evdeto.di.modules.FragmentModule;
import com.evdeto.di.modules.RxModule;
import com.evdeto.di.modules.RxModule_ProvideRxComponentFactory;
import com.evdeto.di.modules.RxModule_ProvideRxErrFactory;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.module.challenge.StartFragment;
import com.evdeto.ui.module.challenge.StartFragment_MembersInjector;
import com.evdeto.ui.module.challenge.StartGroupDetailsFragment;
import com.evdeto.ui.module.challenge.StartGroupDetailsFragment_MembersInjector;
import com.evdeto.ui.module.challenge.UnStartFragment;
import com.evdeto.ui.module.challenge.UnStartFragment_MembersInjector;
import com.evdeto.ui.module.challenge.UnStartGroupDetailsFragMent;
import com.evdeto.ui.module.challenge.UnStartGroupDetailsFragMent_MembersInjector;
import com.evdeto.ui.module.mycenter.StartGroupFragment;
import com.evdeto.ui.module.mycenter.StartGroupFragment_MembersInjector;
import com.evdeto.ui.module.mycenter.StopGroupFragment;
import com.evdeto.ui.module.mycenter.StopGroupFragment_MembersInjector;
import com.evdeto.ui.module.mycenter.UnStartGroupFragment;
import com.evdeto.ui.module.mycenter.UnStartGroupFragment_MembersInjector;
import com.evdeto.ui.module.personal.ChallengeFragment;
import com.evdeto.ui.module.personal.ChallengeFragment_MembersInjector;
import com.evdeto.ui.module.personal.HotRankingFragment;
import com.evdeto.ui.module.personal.HotRankingFragment_MembersInjector;
import com.evdeto.ui.module.personal.MyCenterFragment;
import com.evdeto.ui.module.personal.MyCenterFragment_MembersInjector;
import com.evdeto.ui.module.personal.SportFragment;
import com.evdeto.ui.module.personal.SportFragment_MembersInjector;
import com.evdeto.ui.module.rank.DayDisFragment;
import com.evdeto.ui.module.rank.DayDisFragment_MembersInjector;
import com.evdeto.ui.module.rank.DistanceFragment;
import com.evdeto.ui.module.rank.DistanceFragment_MembersInjector;
import com.evdeto.ui.module.rank.GroupSportFragment;
import com.evdeto.ui.module.rank.GroupSportFragment_MembersInjector;
import com.evdeto.ui.module.rank.MonthDisFragment;
import com.evdeto.ui.module.rank.MonthDisFragment_MembersInjector;
import com.evdeto.ui.module.rank.RedPackFragment;
import com.evdeto.ui.module.rank.RedPackFragment_MembersInjector;
import com.evdeto.ui.module.rank.RunSportFragment;
import com.evdeto.ui.module.rank.RunSportFragment_MembersInjector;
import com.evdeto.ui.module.rank.WeekDisFragment;
import com.evdeto.ui.module.rank.WeekDisFragment_MembersInjector;
import com.evdeto.ui.module.sports.DayFragment;
import com.evdeto.ui.module.sports.DayFragment_MembersInjector;
import com.evdeto.ui.module.sports.MonthFragment;
import com.evdeto.ui.module.sports.MonthFragment_MembersInjector;
import com.evdeto.ui.module.sports.WeekFragment;
import com.evdeto.ui.module.sports.WeekFragment_MembersInjector;
import com.evdeto.ui.widget.MyFragment;
import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Each injector is built once in initialize() and reused by every inject call for its fragment
   * type, so all fragments injected through one component draw from the same set of providers.
   */
  private MembersInjector<SportFragment> sportFragmentMembersInjector;
  private MembersInjector<HotRankingFragment> hotRankingFragmentMembersInjector;
  private MembersInjector<ChallengeFragment> challengeFragmentMembersInjector;
  private MembersInjector<MyCenterFragment> myCenterFragmentMembersInjector;
  private MembersInjector<StartGroupFragment> startGroupFragmentMembersInjector;
  private MembersInjector<UnStartGroupFragment> unStartGroupFragmentMembersInjector;
  private MembersInjector<StopGroupFragment> stopGroupFragmentMembersInjector;
  private MembersInjector<MonthFragment> monthFragmentMembersInjector;
  private MembersInjector<WeekFragment> weekFragmentMembersInjector;
  private MembersInjector<DayFragment> dayFragmentMembersInjector;
  private MembersInjector<UnStartFragment> unStartFragmentMembersInjector;
  private MembersInjector<StartFragment> startFragmentMembersInjector;
  private MembersInjector<StartGroupDetailsFragment> startGroupDetailsFragmentMembersInjector;
  private MembersInjector<UnStartGroupDetailsFragMent> unStartGroupDetailsFragMentMembersInjector;
  private MembersInjector<GroupSportFragment> groupSportFragmentMembersInjector;
  private MembersInjector<RunSportFragment> runSportFragmentMembersInjector;
  private MembersInjector<DistanceFragment> distanceFragmentMembersInjector;
  private MembersInjector<RedPackFragment> redPackFragmentMembersInjector;
  private MembersInjector<DayDisFragment> dayDisFragmentMembersInjector;
  private MembersInjector<WeekDisFragment> weekDisFragmentMembersInjector;
  private MembersInjector<MonthDisFragment> monthDisFragmentMembersInjector;
  /**
   * The first five providers are wrapped in ScopedProvider, so one component instance hands out a
   * single Activity, Context, Navigator, RxErr and RxCompenent. The API and preference providers
   * ask the application component again on every get().
   */
  private Provider<Context> provideContextProvider;
  private Provider<Activity> provideActivityProvider;
  private Provider<Navigator> provideNavigatorProvider;
  private Provider<RxErr> provideRxErrProvider;
  private Provider<RxCompenent> provideRxComponentProvider;
  private Provider<PersonalAPI> providePersonalAPIProvider;
  private Provider<SportsAPI> provideSportAPIProvider;
  private Provider<ChallengeAPI> provideChallengeAPIProvider;
  private Provider<RankAPI> provideRankAPIProvider;
  /**
   * Both fields have the type Preference<Integer>, so only the position at which each is passed to
   * an injector tells them apart.
   */
  private Provider<Preference<Integer>> provideFansAccountProvider;
  private Provider<Preference<Integer>> provideFocusAccountProvider;
  private Provider<Preference<String>> provideAvailableBalanceProvider;
  private Provider<Preference<String>> provideAvatarProvider;

  /**
   * Reachable only through Builder.build(), which has already checked that activityModule,
   * rxModule and applicationComponent are set.
   */
  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers set the modules and the application component on the returned Builder, then call
   * build().
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Runs once from the constructor, and the order of assignments matters. A provider or injector
   * receives the current value of each field it depends on, so a dependency assigned later would
   * be captured as null.
   */
  private void initialize(final Builder builder) {  
    // ScopedProvider keeps the first value from the module factory, so every later get() on this
    // component returns the same Activity.
    this.provideActivityProvider = ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Needs provideActivityProvider from the line above; the navigator is likewise kept once per
    // component.
    this.provideNavigatorProvider = ScopedProvider.create(ActivityModule_ProvideNavigatorFactory.create(builder.activityModule, provideActivityProvider));
    this.provideContextProvider = ScopedProvider.create(ActivityModule_ProvideContextFactory.create(builder.activityModule));
    // The error handler is built from the cached Context provider, so the context must be assigned
    // before this line.
    this.provideRxErrProvider = ScopedProvider.create(RxModule_ProvideRxErrFactory.create(builder.rxModule, provideContextProvider));
    // Depends on both the Context and RxErr providers, which is why it comes after them.
    this.provideRxComponentProvider = ScopedProvider.create(RxModule_ProvideRxComponentFactory.create(builder.rxModule, provideContextProvider, provideRxErrProvider));
    // Uncached bridge to the application component: each get() calls providePersonalAPI() again. A
    // null result becomes a NullPointerException at injection time instead of leaving the fragment
    // field null.
    this.providePersonalAPIProvider = new Factory<PersonalAPI>() {
      // Copied from the builder when this provider is created, and kept in a final field for every
      // later get().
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
    // Uses the same null-checking bridge pattern, here for provideFansAccount(). The next three
    // providers repeat it for provideFocusAccount(), provideAvailableBalance() and
    // provideAvatar().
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
  // Built only after the personal API provider and all four preference providers exist. The no-op
  // first argument adds no injection step beyond the fragment's own fields. Arguments are
  // positional, so swapping the two Preference<Integer> providers would still compile.
  this.myCenterFragmentMembersInjector = MyCenterFragment_MembersInjector.create(MembersInjectors.noOp(), provideNavigatorProvider, provideRxComponentProvider, providePersonalAPIProvider,provideFansAccountProvider, provideFocusAccountProvider,provideAvailableBalanceProvider,provideAvatarProvider);
  // The sport and challenge API providers must both exist before the SportFragment injector below,
  // which takes both.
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
      // Takes six providers, including the cached RxErr and the personal, sport and challenge API
      // bridges defined above.
      this.sportFragmentMembersInjector = SportFragment_MembersInjector.create(MembersInjectors.noOp(), provideRxComponentProvider, provideNavigatorProvider, provideSportAPIProvider, provideChallengeAPIProvider, provideRxErrProvider, providePersonalAPIProvider);
    // Assigned here because only the injectors from the next line onward take the rank API.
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
      // Every provider field is assigned by this point, so the remaining injectors could be built
      // in any order among themselves.
      this.hotRankingFragmentMembersInjector = HotRankingFragment_MembersInjector.create(MembersInjectors.noOp(), provideNavigatorProvider, provideRxComponentProvider, provideRankAPIProvider);
      this.challengeFragmentMembersInjector = ChallengeFragment_MembersInjector.create(MembersInjectors.noOp(), provideNavigatorProvider, provideRxComponentProvider, provideChallengeAPIProvider, provideRxErrProvider);
      // StartGroupFragment and UnStartGroupFragment take identical provider lists, and
      // StopGroupFragment puts the sport API in front of the same four.
      this.startGroupFragmentMembersInjector = StartGroupFragment_MembersInjector.create(MembersInjectors.noOp(), provideChallengeAPIProvider, provideRxComponentProvider, provideNavigatorProvider, provideRxErrProvider);
      this.unStartGroupFragmentMembersInjector = UnStartGroupFragment_MembersInjector.create(MembersInjectors.noOp(), provideChallengeAPIProvider, provideRxComponentProvider, provideNavigatorProvider, provideRxErrProvider);
      this.stopGroupFragmentMembersInjector = StopGroupFragment_MembersInjector.create(MembersInjectors.noOp(), provideSportAPIProvider, provideChallengeAPIProvider, provideRxComponentProvider, provideNavigatorProvider, provideRxErrProvider);
      // The month, week and day injectors share the same three providers in the same order.
      this.monthFragmentMembersInjector = MonthFragment_MembersInjector.create(MembersInjectors.noOp(), provideNavigatorProvider, provideRxComponentProvider, provideSportAPIProvider);
      this.weekFragmentMembersInjector = WeekFragment_MembersInjector.create(MembersInjectors.noOp(), provideNavigatorProvider, provideRxComponentProvider, provideSportAPIProvider);
      this.dayFragmentMembersInjector = DayFragment_MembersInjector.create(MembersInjectors.noOp(), provideNavigatorProvider, provideRxComponentProvider, provideSportAPIProvider);
      // These two share one argument order, which differs from the group injectors above, so the
      // provider order has to be checked for each injector separately.
      this.unStartFragmentMembersInjector = UnStartFragment_MembersInjector.create(MembersInjectors.noOp(), provideRxComponentProvider, provideChallengeAPIProvider, provideNavigatorProvider);
      this.startFragmentMembersInjector = StartFragment_MembersInjector.create(MembersInjectors.noOp(), provideRxComponentProvider, provideChallengeAPIProvider, provideNavigatorProvider);
      this.startGroupDetailsFragmentMembersInjector = StartGroupDetailsFragment_MembersInjector.create(MembersInjectors.noOp(), provideChallengeAPIProvider, provideRxErrProvider, provideRxComponentProvider, provideNavigatorProvider);
      this.unStartGroupDetailsFragMentMembersInjector = UnStartGroupDetailsFragMent_MembersInjector.create(MembersInjectors.noOp(), provideNavigatorProvider, provideChallengeAPIProvider, provideRxComponentProvider);
      this.groupSportFragmentMembersInjector = GroupSportFragment_MembersInjector.create(MembersInjectors.noOp(), provideRxComponentProvider, provideNavigatorProvider, provideRankAPIProvider,provideRxErrProvider);
      // Needs only the navigator; no API or Rx provider is passed.
      this.runSportFragmentMembersInjector = RunSportFragment_MembersInjector.create(MembersInjectors.noOp(), provideNavigatorProvider);
      // DistanceFragment, RedPackFragment and the three *DisFragment injectors all take the same
      // four providers in the same order.
      this.distanceFragmentMembersInjector = DistanceFragment_MembersInjector.create(MembersInjectors.noOp(), provideRankAPIProvider, provideRxComponentProvider, provideNavigatorProvider, provideRxErrProvider);
      this.redPackFragmentMembersInjector = RedPackFragment_MembersInjector.create(MembersInjectors.noOp(), provideRankAPIProvider, provideRxComponentProvider, provideNavigatorProvider, provideRxErrProvider);
      this.dayDisFragmentMembersInjector = DayDisFragment_MembersInjector.create(MembersInjectors.noOp(), provideRankAPIProvider, provideRxComponentProvider, provideNavigatorProvider, provideRxErrProvider);
      this.weekDisFragmentMembersInjector = WeekDisFragment_MembersInjector.create(MembersInjectors.noOp(), provideRankAPIProvider, provideRxComponentProvider, provideNavigatorProvider, provideRxErrProvider);
      this.monthDisFragmentMembersInjector = MonthDisFragment_MembersInjector.create(MembersInjectors.noOp(), provideRankAPIProvider, provideRxComponentProvider, provideNavigatorProvider, provideRxErrProvider);
  }


  /**
   * Each inject overload delegates to the injector prepared in initialize(). Injecting the same
   * fragment twice repeats the work and calls the uncached bridges to the application component
   * again.
   */
  @Override
  public void inject(MyCenterFragment myCenterFragment) {  
    myCenterFragmentMembersInjector.injectMembers(myCenterFragment);
  }


  @Override
  public void inject(SportFragment sportFragment) {
    sportFragmentMembersInjector.injectMembers(sportFragment);
  }


  @Override
  public void inject(HotRankingFragment hotRankingFragment) {
    hotRankingFragmentMembersInjector.injectMembers(hotRankingFragment);
  }


  @Override
  public void inject(ChallengeFragment challengeFragment) {
    challengeFragmentMembersInjector.injectMembers(challengeFragment);
  }

  /**
   * No injector field exists for this type; the no-op injector leaves the fragment unchanged.
   */
  @Override
  public void inject(MyFragment myFragment) {
    MembersInjectors.<MyFragment>noOp().injectMembers(myFragment);
  }

  @Override
  public void inject(StartGroupFragment startGroupFragment) {
    startGroupFragmentMembersInjector.injectMembers(startGroupFragment);
  }

  @Override
  public void inject(UnStartGroupFragment unStartGroupFragment) {

    unStartGroupFragmentMembersInjector.injectMembers(unStartGroupFragment);
  }

  @Override
  public void inject(StopGroupFragment stopGroupFragment) {
    stopGroupFragmentMembersInjector.injectMembers(stopGroupFragment);
  }

  @Override
  public void inject(MonthFragment monthFragment) {
    monthFragmentMembersInjector.injectMembers(monthFragment);
  }

  @Override
  public void inject(WeekFragment weekFragment) {
    weekFragmentMembersInjector.injectMembers(weekFragment);
  }

  @Override
  public void inject(DayFragment dayFragment) {
    dayFragmentMembersInjector.injectMembers(dayFragment);
  }

  @Override
  public void inject(UnStartFragment unStartFragment) {
    unStartFragmentMembersInjector.injectMembers(unStartFragment);
  }

  @Override
  public void inject(StartFragment startFragment) {
    startFragmentMembersInjector.injectMembers(startFragment);
  }

  @Override
  public void inject(StartGroupDetailsFragment startGroupDetailsFragment) {
    startGroupDetailsFragmentMembersInjector.injectMembers(startGroupDetailsFragment);
  }

  @Override
  public void inject(UnStartGroupDetailsFragMent UnstartGroupDetailsFragment) {
    unStartGroupDetailsFragMentMembersInjector.injectMembers(UnstartGroupDetailsFragment);
  }

  @Override
  public void inject(GroupSportFragment groupSportFragment) {
    groupSportFragmentMembersInjector.injectMembers(groupSportFragment);
  }

  @Override
  public void inject(RunSportFragment runSportFragment) {
    runSportFragmentMembersInjector.injectMembers(runSportFragment);
  }

  @Override
  public void inject(DistanceFragment distanceFragment) {
    distanceFragmentMembersInjector.injectMembers(distanceFragment);
  }

  @Override
  public void inject(RedPackFragment redPackFragment) {
    redPackFragmentMembersInjector.injectMembers(redPackFragment);
  }

  @Override
  public void inject(DayDisFragment dayDisFragment) {
    dayDisFragmentMembersInjector.injectMembers(dayDisFragment);
  }

  @Override
  public void inject(WeekDisFragment weekDisFragment) {
    weekDisFragmentMembersInjector.injectMembers(weekDisFragment);
  }

  @Override
  public void inject(MonthDisFragment monthDisFragment) {
    monthDisFragmentMembersInjector.injectMembers(monthDisFragment);
  }

  /**
   * The application component supplies the API and preference objects, and the two required
   * modules supply the activity-bound and Rx objects.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    private FragmentModule fragmentModule;
    private RxModule rxModule;
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    /**
     * Checks run in a fixed order. With several inputs missing, the first exception names
     * activityModule, then rxModule, then applicationComponent.
     */
    public FragmentComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      // fragmentModule is the only input that falls back to a default instance; initialize() reads
      // only activityModule, rxModule and applicationComponent.
      if (fragmentModule == null) {
        this.fragmentModule = new FragmentModule();
      }
      if (rxModule == null) {
        throw new IllegalStateException("rxModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerFragmentComponent(this);
    }
  
    /**
     * Every setter rejects null at once with a NullPointerException naming the argument, so a
     * missing input can only reach build() if its setter was never called.
     */
    public Builder activityModule(ActivityModule activityModule) {  
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }
  
    public Builder fragmentModule(FragmentModule fragmentModule) {  
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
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
     * Every bridge provider created in initialize() keeps a reference to this instance and calls
     * it on each get().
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
