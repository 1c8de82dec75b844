/*
 * Fills SportFragment's injected fields. The constructor keeps one injector for the MyFragment
 * supertype and one Provider per field. injectMembers lets the supertype injector fill the
 * inherited fields first, then assigns each of the fragment's six own fields from its provider.
 * create is a static factory that builds the same object.
 */
package com.evdeto.ui.module.personal;

import com.evdeto.data.api.ChallengeAPI;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.SportsAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.widget.MyFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SportFragment_MembersInjector implements MembersInjector<SportFragment> {
  private final MembersInjector<MyFragment> supertypeInjector;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<SportsAPI> sportsAPIProvider;
  private final Provider<ChallengeAPI> challengeAPIProvider;
  private final Provider<RxErr> rxErrProvider;
  private final Provider<PersonalAPI> personalAPIProvider;

  public SportFragment_MembersInjector(MembersInjector<MyFragment> supertypeInjector,
      Provider<RxCompenent> rxCompenentProvider, Provider<Navigator> navigatorProvider,
      Provider<SportsAPI> sportsAPIProvider, Provider<ChallengeAPI> challengeAPIProvider,
      Provider<RxErr> rxErrProvider, Provider<PersonalAPI> personalAPIProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored here and is only hit later, when injectMembers calls get() on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert sportsAPIProvider != null;
    this.sportsAPIProvider = sportsAPIProvider;
    assert challengeAPIProvider != null;
    this.challengeAPIProvider = challengeAPIProvider;
    assert rxErrProvider != null;
    this.rxErrProvider = rxErrProvider;
    assert personalAPIProvider != null;
    this.personalAPIProvider = personalAPIProvider;
  }

  @Override
  public void injectMembers(SportFragment instance) {
    // A null target is rejected with this NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, so the assignments below run on an instance whose
    // MyFragment part is already injected. get() is called on every injection, so each call takes
    // whatever instance the provider hands out at that moment.
    supertypeInjector.injectMembers(instance);
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.sportsAPI = sportsAPIProvider.get();
    instance.challengeAPI = challengeAPIProvider.get();
    instance.rxErr = rxErrProvider.get();
    instance.personalAPI = personalAPIProvider.get();
  }

  /**
   * Static factory with the same argument order as the constructor. It adds no checks of its own.
   */
  public static MembersInjector<SportFragment> create(
      MembersInjector<MyFragment> supertypeInjector, Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider, Provider<SportsAPI> sportsAPIProvider,
      Provider<ChallengeAPI> challengeAPIProvider, Provider<RxErr> rxErrProvider,
      Provider<PersonalAPI> personalAPIProvider) {
    return new SportFragment_MembersInjector(supertypeInjector, rxCompenentProvider,
        navigatorProvider, sportsAPIProvider, challengeAPIProvider, rxErrProvider,
        personalAPIProvider);
  }
}
