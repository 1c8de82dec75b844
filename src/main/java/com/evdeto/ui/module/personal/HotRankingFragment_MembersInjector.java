/*
 * Fills the injected fields of HotRankingFragment. injectMembers first runs the MyFragment
 * injector for the inherited fields, then takes one object each of Navigator, RxCompenent and
 * RankAPI from their providers. The create method is a static factory that passes the four
 * collaborators to the constructor.
 */
package com.evdeto.ui.module.personal;

import com.evdeto.data.api.RankAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.widget.MyFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotRankingFragment_MembersInjector implements MembersInjector<HotRankingFragment> {
  private final MembersInjector<MyFragment> supertypeInjector;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<RankAPI> rankAPIProvider;

  public HotRankingFragment_MembersInjector(
      MembersInjector<MyFragment> supertypeInjector,
      Provider<Navigator> navigatorProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<RankAPI> rankAPIProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert rankAPIProvider != null;
    this.rankAPIProvider = rankAPIProvider;
  }

  @Override
  public void injectMembers(HotRankingFragment instance) {
    // A null instance is rejected up front with an explicit message, before any provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // get is called on every injection; whether each call returns the same object depends on how
    // the binding is scoped.
    instance.navigator = navigatorProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.rankAPI = rankAPIProvider.get();
  }

  public static MembersInjector<HotRankingFragment> create(
      MembersInjector<MyFragment> supertypeInjector,
      Provider<Navigator> navigatorProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<RankAPI> rankAPIProvider) {
    return new HotRankingFragment_MembersInjector(
        supertypeInjector, navigatorProvider, rxCompenentProvider, rankAPIProvider);
  }
}
