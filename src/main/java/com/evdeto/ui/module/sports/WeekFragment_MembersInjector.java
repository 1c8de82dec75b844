/*
 * Fills the injected fields of a WeekFragment. The supertype injector first handles what
 * MyFragment declares; then navigator, rxCompenent and sportsAPI each take a value from their own
 * Provider. The constructor and the static create factory only store the four arguments, and
 * nothing is resolved until injectMembers runs.
 */
package com.evdeto.ui.module.sports;

import com.evdeto.data.api.SportsAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.widget.MyFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeekFragment_MembersInjector
    implements MembersInjector<WeekFragment> {
  private final MembersInjector<MyFragment> supertypeInjector;
  private final Provider<Navigator> navigatorProvider;

  private final Provider<RxCompenent> rxCompenentProvider;

  private final Provider<SportsAPI> sportsAPIProvider;

  public WeekFragment_MembersInjector(
      MembersInjector<MyFragment> supertypeInjector,
      Provider<Navigator> navigatorProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<SportsAPI> sportsAPIProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, at the first injectMembers call that uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert sportsAPIProvider != null;
    this.sportsAPIProvider = sportsAPIProvider;
  }

  @Override
  public void injectMembers(WeekFragment instance) {
    // A null target is rejected before the supertype injector or any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype goes first, so fields declared in MyFragment are set before the three fields
    // below.
    supertypeInjector.injectMembers(instance);
    instance.navigator = navigatorProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.sportsAPI = sportsAPIProvider.get();
  }

  public static MembersInjector<WeekFragment> create(
      MembersInjector<MyFragment> supertypeInjector,
      Provider<Navigator> navigatorProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<SportsAPI> sportsAPIProvider) {
    return new WeekFragment_MembersInjector(supertypeInjector, navigatorProvider, rxCompenentProvider, sportsAPIProvider);
  }
}
