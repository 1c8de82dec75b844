/*
 * Fills the injected fields of DayDisFragment from Dagger providers. The constructor keeps the
 * base-class injector and one provider per field, checking each with assert, which runs only when
 * assertions are enabled. injectMembers rejects a null fragment, lets the base-class injector set
 * its members first, and then calls get on each provider once per injection and assigns the
 * result. Whether two fragments share an instance therefore depends on each provider's scope.
 * create is a static factory that passes its arguments straight to the constructor.
 */
package com.evdeto.ui.module.rank;

import com.evdeto.data.api.RankAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.components.BaseFragment;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DayDisFragment_MembersInjector implements MembersInjector<DayDisFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<RankAPI> rankAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RxErr> rxErrProvider;

  public DayDisFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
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
  public void injectMembers(DayDisFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are set first, so they are already in place when the fragment's own
    // fields are assigned.
    supertypeInjector.injectMembers(instance);
    instance.rankAPI = rankAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.rxErr = rxErrProvider.get();
  }

  public static MembersInjector<DayDisFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<RankAPI> rankAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider,
      Provider<RxErr> rxErrProvider) {
    return new DayDisFragment_MembersInjector(
        supertypeInjector,
        rankAPIProvider,
        rxCompenentProvider,
        navigatorProvider,
        rxErrProvider);
  }
}
