/*
 * Fills the injectable fields of a GroupSportFragment from Dagger providers. The constructor keeps
 * one MembersInjector for MyFragment and one Provider per field. injectMembers first runs the
 * supertype injector so the inherited fields are in place, then assigns rxCompenent, navigator,
 * rankAPI and rxErr, calling get on each provider once per injection. create is a static factory
 * that passes its arguments straight to the constructor.
 */
package com.evdeto.ui.module.rank;

import com.evdeto.data.api.RankAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.widget.MyFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupSportFragment_MembersInjector implements MembersInjector<GroupSportFragment> {
  private final MembersInjector<MyFragment> supertypeInjector;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RankAPI> rankAPIProvider;
  private final Provider<RxErr> rxErrProvider;

  public GroupSportFragment_MembersInjector(MembersInjector<MyFragment> supertypeInjector,
      Provider<RxCompenent> rxCompenentProvider, Provider<Navigator> navigatorProvider,
      Provider<RankAPI> rankAPIProvider, Provider<RxErr> rxErrProvider) {  
    // These asserts reject null arguments only when the JVM runs with assertions enabled;
    // otherwise a null provider is stored and fails later, on the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert rankAPIProvider != null;
    this.rankAPIProvider = rankAPIProvider;
    assert rxErrProvider != null;
    this.rxErrProvider = rxErrProvider;
  }

  @Override
  public void injectMembers(GroupSportFragment instance) {
    // A null target fails here with an explicit message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.rankAPI = rankAPIProvider.get();
    instance.rxErr = rxErrProvider.get();
  }

  public static MembersInjector<GroupSportFragment> create(
      MembersInjector<MyFragment> supertypeInjector,
      Provider<RxCompenent> rxCompenentProvider, Provider<Navigator> navigatorProvider,
      Provider<RankAPI> rankAPIProvider, Provider<RxErr> rxErrProvider) {  
    return new GroupSportFragment_MembersInjector(supertypeInjector, rxCompenentProvider, navigatorProvider, rankAPIProvider, rxErrProvider);
  }
}
