/*
 * Fills the injected fields of a YMDSportActivity. The supertype injector first handles what
 * BaseActivity declares; then rxCompenent, navigator and sportsAPI each take a value from their
 * own Provider. The constructor and the static create factory only store the four arguments, and
 * nothing is resolved until injectMembers runs.
 */
package com.evdeto.ui.module.sports;

import com.evdeto.data.api.SportsAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YMDSportActivity_MembersInjector
    implements MembersInjector<YMDSportActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<RxCompenent> rxCompenentProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<SportsAPI> sportsAPIProvider;

  public YMDSportActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SportsAPI> sportsAPIProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, at the first injectMembers call that uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert sportsAPIProvider != null;
    this.sportsAPIProvider = sportsAPIProvider;
  }

  @Override
  public void injectMembers(YMDSportActivity instance) {
    // A null target is rejected before the supertype injector or any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype goes first, so fields declared in BaseActivity are set before this class's own
    // three fields.
    supertypeInjector.injectMembers(instance);
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.sportsAPI = sportsAPIProvider.get();
  }

  public static MembersInjector<YMDSportActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SportsAPI> sportsAPIProvider) {
    return new YMDSportActivity_MembersInjector(supertypeInjector, rxCompenentProvider, navigatorProvider, sportsAPIProvider);
  }
}
