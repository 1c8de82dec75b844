/*
 * Fills the four injected fields of a DistanceFragment. It first runs the BaseFragment injector
 * for the inherited fields, then assigns a fresh get() from each provider.
 */
package com.evdeto.ui.module.rank;

import com.evdeto.data.api.RankAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.components.BaseFragment;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DistanceFragment_MembersInjector implements MembersInjector<DistanceFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<RankAPI> rankAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RxErr> rxErrProvider;

  public DistanceFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<RankAPI> rankAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider,
      Provider<RxErr> rxErrProvider) {
    // Assertions run only when the JVM enables them; otherwise a null provider is stored and only
    // fails later at get().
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
  public void injectMembers(DistanceFragment instance) {
    // A null instance fails at once, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields are filled first, then the fields declared in DistanceFragment.
    supertypeInjector.injectMembers(instance);
    instance.rankAPI = rankAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.rxErr = rxErrProvider.get();
  }

  /**
   * Builds the same injector as the constructor, under the same non-null assumptions.
   */
  public static MembersInjector<DistanceFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<RankAPI> rankAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider,
      Provider<RxErr> rxErrProvider) {  
      return new DistanceFragment_MembersInjector(supertypeInjector, rankAPIProvider, rxCompenentProvider, navigatorProvider, rxErrProvider);
  }
}
