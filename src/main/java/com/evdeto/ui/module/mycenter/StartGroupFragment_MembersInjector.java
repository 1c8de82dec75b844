/*
 * Fills StartGroupFragment's four injected fields from stored providers, after first running the
 * injector for BaseFragment on the same instance. The constructor and the static create method
 * only keep the providers. Nothing is fetched until injectMembers runs, and each run calls get on
 * every provider again.
 */
package com.evdeto.ui.module.mycenter;

import com.evdeto.data.api.ChallengeAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.components.BaseFragment;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartGroupFragment_MembersInjector implements MembersInjector<StartGroupFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ChallengeAPI> challengeAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RxErr> rxErrProvider;

  public StartGroupFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ChallengeAPI> challengeAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider,
      Provider<RxErr> rxErrProvider) {  
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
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
  public void injectMembers(StartGroupFragment instance) {  
    // A null instance is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's members come first; the four fields below then take values from their own
    // providers in this fixed order.
    supertypeInjector.injectMembers(instance);
    instance.challengeAPI = challengeAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.rxErr = rxErrProvider.get();
  }

  public static MembersInjector<StartGroupFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ChallengeAPI> challengeAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider,
      Provider<RxErr> rxErrProvider) {  
    return new StartGroupFragment_MembersInjector(supertypeInjector, challengeAPIProvider, rxCompenentProvider, navigatorProvider, rxErrProvider);
  }
}
