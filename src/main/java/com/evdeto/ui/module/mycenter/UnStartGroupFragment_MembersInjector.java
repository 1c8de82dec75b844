/*
 * Dagger members injector for UnStartGroupFragment. It holds the injector for BaseFragment and one
 * provider for each of the four injected fields. injectMembers first fills the base-class members,
 * then assigns each field from its provider.
 */
package com.evdeto.ui.module.mycenter;

import com.evdeto.data.api.ChallengeAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.components.BaseFragment;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnStartGroupFragment_MembersInjector implements MembersInjector<UnStartGroupFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ChallengeAPI> challengeAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RxErr> rxErrProvider;

  public UnStartGroupFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ChallengeAPI> challengeAPIProvider, 
      Provider<RxCompenent> rxCompenentProvider, 
      Provider<Navigator> navigatorProvider, 
      Provider<RxErr> rxErrProvider) {
    // These asserts run only when assertions are enabled at runtime; without that, the null checks
    // are skipped.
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
  public void injectMembers(UnStartGroupFragment instance) {
    // A null fragment is rejected up front with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Each provider's get is called once per injection; whether it returns a shared instance
    // depends on how that binding is scoped.
    instance.challengeAPI = challengeAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.rxErr = rxErrProvider.get();
  }

  /**
   * Static factory that does the same as calling the constructor with the same five arguments.
   */
  public static MembersInjector<UnStartGroupFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ChallengeAPI> challengeAPIProvider, 
      Provider<RxCompenent> rxCompenentProvider, 
      Provider<Navigator> navigatorProvider, 
      Provider<RxErr> rxErrProvider) {  
    return new UnStartGroupFragment_MembersInjector(supertypeInjector, challengeAPIProvider, rxCompenentProvider, navigatorProvider, rxErrProvider);
  }
}
