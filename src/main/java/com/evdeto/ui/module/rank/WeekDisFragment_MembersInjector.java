/*
 * Fills WeekDisFragment's injected fields. injectMembers rejects a null fragment with
 * NullPointerException, runs the BaseFragment injector first, then takes one value from each
 * provider for rankAPI, rxCompenent, navigator and rxErr. create only wraps the constructor. The
 * constructor's null checks are Java asserts, so they run only when assertions are enabled.
 */
package com.evdeto.ui.module.rank;

import com.evdeto.data.api.RankAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.components.BaseFragment;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeekDisFragment_MembersInjector implements MembersInjector<WeekDisFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<RankAPI> rankAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RxErr> rxErrProvider;

  public WeekDisFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<RankAPI> rankAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider,
      Provider<RxErr> rxErrProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert rankAPIProvider != null;
    this.rankAPIProvider = rankAPIProvider;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert rxErrProvider != null;
    this.rxErrProvider = rxErrProvider;
  }

  @Override
  public void injectMembers(WeekDisFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call to get() asks the provider again, so whether the fragment receives a new or a
    // shared instance depends on how that provider is bound.
    instance.rankAPI = rankAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.rxErr = rxErrProvider.get();
  }

  public static MembersInjector<WeekDisFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<RankAPI> rankAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider,
      Provider<RxErr> rxErrProvider) {
    return new WeekDisFragment_MembersInjector(
        supertypeInjector, rankAPIProvider, rxCompenentProvider, navigatorProvider, rxErrProvider);
  }
}
