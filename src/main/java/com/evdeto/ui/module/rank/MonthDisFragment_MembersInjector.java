/*
 * Fills the injectable fields of a MonthDisFragment. injectMembers runs the BaseFragment injector
 * first so inherited fields are in place, then assigns rankAPI, rxCompenent, navigator and rxErr
 * from their providers, calling get on each provider once per injection. create only forwards its
 * arguments to the constructor, which keeps every provider for later calls.
 */
package com.evdeto.ui.module.rank;

import com.evdeto.data.api.RankAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.components.BaseFragment;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthDisFragment_MembersInjector implements MembersInjector<MonthDisFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<RankAPI> rankAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RxErr> rxErrProvider;

  public MonthDisFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<RankAPI> rankAPIProvider, Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider, Provider<RxErr> rxErrProvider) {  
    // Nulls are rejected here only when assertions are enabled at runtime; without them a null
    // provider is stored and fails on the first injection.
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
  public void injectMembers(MonthDisFragment instance) {
    // A null target fails at once with an explicit message, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.rankAPI = rankAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.rxErr = rxErrProvider.get();
  }

  public static MembersInjector<MonthDisFragment> create(
      MembersInjector<BaseFragment> supertypeInjector, Provider<RankAPI> rankAPIProvider,
      Provider<RxCompenent> rxCompenentProvider, Provider<Navigator> navigatorProvider,
      Provider<RxErr> rxErrProvider) {  
    return new MonthDisFragment_MembersInjector(supertypeInjector, rankAPIProvider, rxCompenentProvider, navigatorProvider, rxErrProvider);
  }
}
