/*
 * Fills the four injected fields of StartGroupDetailsActivity from providers, after the
 * BaseActivity injector has handled the fields it owns. The constructor stores one provider per
 * field plus that supertype injector. injectMembers is called per activity instance and asks each
 * provider for a value at that moment, so the providers decide whether instances are shared
 * between activities.
 */
package com.evdeto.ui.module.challenge;

import com.evdeto.data.api.ChallengeAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartGroupDetailsActivity_MembersInjector implements MembersInjector<StartGroupDetailsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ChallengeAPI> challengeAPIProvider;
  private final Provider<RxErr> rxErrProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<Navigator> navigatorProvider;

  /**
   * These asserts check only when JVM assertions are enabled; otherwise a null argument is stored
   * and surfaces only when injectMembers uses it.
   */
  public StartGroupDetailsActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ChallengeAPI> challengeAPIProvider, Provider<RxErr> rxErrProvider, Provider<RxCompenent> rxCompenentProvider, Provider<Navigator> navigatorProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert challengeAPIProvider != null;
    this.challengeAPIProvider = challengeAPIProvider;
    assert rxErrProvider != null;
    this.rxErrProvider = rxErrProvider;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(StartGroupDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.challengeAPI = challengeAPIProvider.get();
    instance.rxErr = rxErrProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Static factory with the same arguments and checks as the constructor.
   */
  public static MembersInjector<StartGroupDetailsActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ChallengeAPI> challengeAPIProvider, Provider<RxErr> rxErrProvider, Provider<RxCompenent> rxCompenentProvider, Provider<Navigator> navigatorProvider) {  
      return new StartGroupDetailsActivity_MembersInjector(supertypeInjector, challengeAPIProvider, rxErrProvider, rxCompenentProvider, navigatorProvider);
  }
}
