/*
 * Fills the activity's injected fields from providers, after the base activity's own fields have
 * been filled. Each call to injectMembers calls every provider's get once, so whether instances
 * are shared depends on how each provider is scoped. create is the static factory that returns a
 * new injector.
 */
package com.evdeto.ui.module.sports;

import com.evdeto.data.api.SportsAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllSportDatasActivity_MembersInjector implements MembersInjector<AllSportDatasActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SportsAPI> sportsAPIProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<RxErr> rxErrProvider;

  public AllSportDatasActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<SportsAPI> sportsAPIProvider, Provider<Navigator> navigatorProvider,
      Provider<RxCompenent> rxCompenentProvider, Provider<RxErr> rxErrProvider) {  
    // assert statements run only when assertions are enabled; with them off, a null provider is
    // stored and fails later when get is called.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sportsAPIProvider != null;
    this.sportsAPIProvider = sportsAPIProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert rxErrProvider != null;
    this.rxErrProvider = rxErrProvider;
  }

  @Override
  public void injectMembers(AllSportDatasActivity instance) {
    // This null check throws whatever the assertion setting is.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are injected first, so they are in place before the subclass fields.
    supertypeInjector.injectMembers(instance);
    instance.sportsAPI = sportsAPIProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.rxErr = rxErrProvider.get();
  }

  public static MembersInjector<AllSportDatasActivity> create(MembersInjector<BaseActivity> supertypeInjector,
      Provider<SportsAPI> sportsAPIProvider, Provider<Navigator> navigatorProvider, 
      Provider<RxCompenent> rxCompenentProvider, Provider<RxErr> rxErrProvider) {  
      return new AllSportDatasActivity_MembersInjector(supertypeInjector, sportsAPIProvider, navigatorProvider, rxCompenentProvider, rxErrProvider);
  }
}
