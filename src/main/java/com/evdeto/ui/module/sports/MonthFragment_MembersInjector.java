/*
 * Fills a MonthFragment's navigator, rxCompenent and sportsAPI fields. injectMembers first lets
 * the MyFragment injector handle the inherited part, then takes one value from each provider kept
 * by the constructor.
 */
package com.evdeto.ui.module.sports;

import com.evdeto.data.api.SportsAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.widget.MyFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthFragment_MembersInjector implements MembersInjector<MonthFragment> {
  private final MembersInjector<MyFragment> supertypeInjector;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<SportsAPI> sportsAPIProvider;

  public MonthFragment_MembersInjector(
      MembersInjector<MyFragment> supertypeInjector,
      Provider<Navigator> navigatorProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<SportsAPI> sportsAPIProvider) {
    // These null checks only act when the JVM runs with assertions enabled.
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
  public void injectMembers(MonthFragment instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called again on every injectMembers call, so whether fragments share an instance
    // depends on each provider.
    instance.navigator = navigatorProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.sportsAPI = sportsAPIProvider.get();
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<MonthFragment> create(
      MembersInjector<MyFragment> supertypeInjector,
      Provider<Navigator> navigatorProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<SportsAPI> sportsAPIProvider) {
    return new MonthFragment_MembersInjector(
        supertypeInjector, navigatorProvider, rxCompenentProvider, sportsAPIProvider);
  }
}
