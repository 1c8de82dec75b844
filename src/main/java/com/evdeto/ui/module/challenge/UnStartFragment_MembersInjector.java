/*
 * Fills UnStartFragment's @Inject fields from providers: create or the constructor stores an
 * injector for MyFragment plus one provider per field, and each injectMembers call first lets the
 * MyFragment injector fill inherited members, then sets rxCompenent, challengeAPI and navigator
 * from their providers' get().
 */
package com.evdeto.ui.module.challenge;

import com.evdeto.data.api.ChallengeAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.widget.MyFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnStartFragment_MembersInjector implements MembersInjector<UnStartFragment> {
  private final MembersInjector<MyFragment> supertypeInjector;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<ChallengeAPI> challengeAPIProvider;
  private final Provider<Navigator> navigatorProvider;

  public UnStartFragment_MembersInjector(
      MembersInjector<MyFragment> supertypeInjector,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<ChallengeAPI> challengeAPIProvider,
      Provider<Navigator> navigatorProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null argument surfaces
    // later, in injectMembers.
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
  public void injectMembers(UnStartFragment instance) {
    // A null instance fails at once with a NullPointerException, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled before the three subclass fields are set.
    supertypeInjector.injectMembers(instance);
    instance.rxCompenent = rxCompenentProvider.get();
    instance.challengeAPI = challengeAPIProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<UnStartFragment> create(
      MembersInjector<MyFragment> supertypeInjector,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<ChallengeAPI> challengeAPIProvider,
      Provider<Navigator> navigatorProvider) {
    return new UnStartFragment_MembersInjector(supertypeInjector,
        rxCompenentProvider, challengeAPIProvider, navigatorProvider);
  }
}
