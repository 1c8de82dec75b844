/*
 * Fills the fragment's three injected fields from providers, after the base fragment's own fields
 * have been filled. Each injection calls every provider's get once. create is the static factory
 * that returns a new injector.
 */
package com.evdeto.ui.module.sports;

import com.evdeto.data.api.SportsAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.widget.MyFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DayFragment_MembersInjector implements MembersInjector<DayFragment> {
  private final MembersInjector<MyFragment> supertypeInjector;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<SportsAPI> sportsAPIProvider;

  public DayFragment_MembersInjector(MembersInjector<MyFragment> supertypeInjector,
      Provider<Navigator> navigatorProvider, Provider<RxCompenent> rxCompenentProvider,
      Provider<SportsAPI> sportsAPIProvider) {  
    // These asserts only run with assertions enabled; otherwise a null provider is kept and fails
    // at get.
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
  public void injectMembers(DayFragment instance) {
    // This check throws whatever the assertion setting is.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are injected before the subclass fields.
    supertypeInjector.injectMembers(instance);
    instance.navigator = navigatorProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.sportsAPI = sportsAPIProvider.get();
  }

  public static MembersInjector<DayFragment> create(MembersInjector<MyFragment> supertypeInjector,
      Provider<Navigator> navigatorProvider, Provider<RxCompenent> rxCompenentProvider, 
      Provider<SportsAPI> sportsAPIProvider) {  
      return new DayFragment_MembersInjector(supertypeInjector, navigatorProvider, rxCompenentProvider, sportsAPIProvider);
  }

}
