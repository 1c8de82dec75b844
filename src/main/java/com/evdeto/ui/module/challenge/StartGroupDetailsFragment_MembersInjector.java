/*
 * Fills the fragment's injected fields for Dagger. The constructor keeps the BaseFragment injector
 * and one provider per field. injectMembers runs the supertype injection first, then asks each
 * provider for a value and assigns it to the matching field.
 */
package com.evdeto.ui.module.challenge;

import com.evdeto.data.api.ChallengeAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.components.BaseFragment;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartGroupDetailsFragment_MembersInjector implements MembersInjector<StartGroupDetailsFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ChallengeAPI> challengeAPIProvider;
  private final Provider<RxErr> rxErrProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<Navigator> navigatorProvider;

  public StartGroupDetailsFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ChallengeAPI> challengeAPIProvider,
      Provider<RxErr> rxErrProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider fails
    // later, when injectMembers calls get on it.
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
  public void injectMembers(StartGroupDetailsFragment instance) {
    // A null fragment is rejected before any injection, so no field is left partly set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.challengeAPI = challengeAPIProvider.get();
    instance.rxErr = rxErrProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Static factory that builds the same injector as the constructor, taking its arguments in the
   * same order.
   */
  public static MembersInjector<StartGroupDetailsFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ChallengeAPI> challengeAPIProvider,
      Provider<RxErr> rxErrProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider) {
    return new StartGroupDetailsFragment_MembersInjector(
        supertypeInjector, challengeAPIProvider, rxErrProvider, rxCompenentProvider, navigatorProvider);
  }
}
