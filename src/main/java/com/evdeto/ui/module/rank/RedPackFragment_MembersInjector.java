/*
 * Fills the four injected fields of a RedPackFragment. The constructor, or create, stores one
 * Provider per field together with the BaseFragment injector, and the asserts check that none of
 * them is null when assertions are enabled. injectMembers runs the BaseFragment injector first and
 * then takes a value from each Provider. Whether an instance is new or shared therefore depends on
 * how each Provider is bound.
 */
package com.evdeto.ui.module.rank;

import com.evdeto.data.api.RankAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.components.BaseFragment;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPackFragment_MembersInjector implements MembersInjector<RedPackFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<RankAPI> rankAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RxErr> rxErrProvider;

  public RedPackFragment_MembersInjector(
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
  public void injectMembers(RedPackFragment instance) {
    // A null instance is rejected before any Provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment's fields are set before this class's own fields are assigned.
    supertypeInjector.injectMembers(instance);
    instance.rankAPI = rankAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.rxErr = rxErrProvider.get();
  }

  /**
   * A static factory that gives the same result as calling the constructor.
   */
  public static MembersInjector<RedPackFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<RankAPI> rankAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider,
      Provider<RxErr> rxErrProvider) {  
    return new RedPackFragment_MembersInjector(
        supertypeInjector, rankAPIProvider, rxCompenentProvider, navigatorProvider, rxErrProvider);
  }
}
