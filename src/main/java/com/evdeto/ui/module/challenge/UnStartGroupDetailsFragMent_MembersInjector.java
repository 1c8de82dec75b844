/*
 * Dagger member injector for UnStartGroupDetailsFragMent. It keeps one injector for BaseFragment
 * plus providers for Navigator, ChallengeAPI and RxCompenent, and fills the fragment's three
 * injected fields. injectMembers runs the BaseFragment injector first, then asks each provider for
 * a value at that moment.
 */
package com.evdeto.ui.module.challenge;

import com.evdeto.data.api.ChallengeAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.components.BaseFragment;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnStartGroupDetailsFragMent_MembersInjector implements MembersInjector<UnStartGroupDetailsFragMent> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<ChallengeAPI> challengeAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;

  public UnStartGroupDetailsFragMent_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<Navigator> navigatorProvider, Provider<ChallengeAPI> challengeAPIProvider, Provider<RxCompenent> rxCompenentProvider) {  
    // These null checks are Java asserts, so they run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert challengeAPIProvider != null;
    this.challengeAPIProvider = challengeAPIProvider;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
  }

  @Override
  public void injectMembers(UnStartGroupDetailsFragMent instance) {  
    // A null instance fails fast with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are filled first, before the fields declared on the fragment itself.
    supertypeInjector.injectMembers(instance);
    instance.navigator = navigatorProvider.get();
    instance.challengeAPI = challengeAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
  }

  public static MembersInjector<UnStartGroupDetailsFragMent> create(MembersInjector<BaseFragment> supertypeInjector, Provider<Navigator> navigatorProvider, Provider<ChallengeAPI> challengeAPIProvider, Provider<RxCompenent> rxCompenentProvider) {  
      // Static factory that only calls the constructor.
      return new UnStartGroupDetailsFragMent_MembersInjector(supertypeInjector, navigatorProvider, challengeAPIProvider, rxCompenentProvider);
  }
}
