/*
 * Fills StartFragment's injected fields. After the MyFragment injector runs, rxCompenent,
 * challengeAPI and navigator are each set from their own provider on every injectMembers call.
 * create is a static factory that builds the same injector the constructor does.
 */
package com.evdeto.ui.module.challenge;

import com.evdeto.data.api.ChallengeAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.widget.MyFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartFragment_MembersInjector implements MembersInjector<StartFragment> {
  private final MembersInjector<MyFragment> supertypeInjector;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<ChallengeAPI> challengeAPIProvider;
  private final Provider<Navigator> navigatorProvider;

  public StartFragment_MembersInjector(MembersInjector<MyFragment> supertypeInjector,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<ChallengeAPI> challengeAPIProvider,
      Provider<Navigator> navigatorProvider) {  
    // These asserts catch a null provider only when assertions are enabled. Otherwise the null is
    // stored and fails later inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert challengeAPIProvider != null;
    this.challengeAPIProvider = challengeAPIProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(StartFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // MyFragment's members are injected first, so whatever the base class receives is already set
    // when the three StartFragment fields are assigned.
    supertypeInjector.injectMembers(instance);
    instance.rxCompenent = rxCompenentProvider.get();
    instance.challengeAPI = challengeAPIProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<StartFragment> create(MembersInjector<MyFragment> supertypeInjector, Provider<RxCompenent> rxCompenentProvider, Provider<ChallengeAPI> challengeAPIProvider, Provider<Navigator> navigatorProvider) {  
      return new StartFragment_MembersInjector(supertypeInjector, rxCompenentProvider, challengeAPIProvider, navigatorProvider);
  }
}
