/*
 * Sets StopGroupFragment's five injected fields, sportsAPI among them, from stored providers after
 * the BaseFragment injector has run on the same instance. The constructor and create only keep the
 * providers. Each injectMembers call fetches a fresh value from every provider.
 */
package com.evdeto.ui.module.mycenter;

import com.evdeto.data.api.ChallengeAPI;
import com.evdeto.data.api.SportsAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.components.BaseFragment;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StopGroupFragment_MembersInjector implements MembersInjector<StopGroupFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<SportsAPI> sportsAPIProvider;
  private final Provider<ChallengeAPI> challengeAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RxErr> rxErrProvider;

  public StopGroupFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SportsAPI> sportsAPIProvider,
      Provider<ChallengeAPI> challengeAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider,
      Provider<RxErr> rxErrProvider) {  
    // Assert checks take effect only with assertions enabled. Otherwise a null provider is stored
    // here and fails only when injectMembers calls get on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert sportsAPIProvider != null;
    this.sportsAPIProvider = sportsAPIProvider;  
    assert challengeAPIProvider != null;
    this.challengeAPIProvider = challengeAPIProvider;  
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;  
    assert rxErrProvider != null;
    this.rxErrProvider = rxErrProvider;
  }

  @Override
  public void injectMembers(StopGroupFragment instance) {  
    // A null instance is rejected with a NullPointerException before any injection starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are set first. The assignments below then follow the constructor's provider
    // order, starting with sportsAPI.
    supertypeInjector.injectMembers(instance);
    instance.sportsAPI = sportsAPIProvider.get();
    instance.challengeAPI = challengeAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.rxErr = rxErrProvider.get();
  }

  public static MembersInjector<StopGroupFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SportsAPI> sportsAPIProvider,
      Provider<ChallengeAPI> challengeAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider,
      Provider<RxErr> rxErrProvider) {  
    // Takes the same argument order as the constructor: supertype injector, then SportsAPI,
    // ChallengeAPI, RxCompenent, Navigator and RxErr.
    return new StopGroupFragment_MembersInjector(supertypeInjector, sportsAPIProvider, challengeAPIProvider, rxCompenentProvider, navigatorProvider, rxErrProvider);
  }
}
