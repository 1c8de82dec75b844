/*
 * Injects PerDetailsActivity's dependencies from Dagger providers. The constructor, or the static
 * create factory, stores one injector for the BaseActivity fields and six providers. Each
 * injectMembers call first runs the supertype injector, then pulls one value from each provider
 * and assigns it to the matching package-visible field. The fans-count and focus-count preferences
 * share the type Preference<Integer>, so only constructor argument order tells them apart.
 */
package com.evdeto.ui.module.personal;

import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.SportsAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerDetailsActivity_MembersInjector implements MembersInjector<PerDetailsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SportsAPI> sportsAPIProvider;
  private final Provider<PersonalAPI> personalAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<Navigator> navigatorProvider;
  /**
   * Same type as pref_focusNumProvider, so swapping the two arguments would still compile but
   * would inject the wrong preference into each field.
   */
  private final Provider<Preference<Integer>> pref_fansNumProvider;
  private final Provider<Preference<Integer>> pref_focusNumProvider;

  /**
   * The assert checks run only when Java assertions are enabled; otherwise a null provider is
   * stored as is and fails later inside injectMembers.
   */
  public PerDetailsActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<SportsAPI> sportsAPIProvider, Provider<PersonalAPI> personalAPIProvider,
      Provider<RxCompenent> rxCompenentProvider, Provider<Navigator> navigatorProvider,
      Provider<Preference<Integer>> pref_fansNumProvider,
      Provider<Preference<Integer>> pref_focusNumProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sportsAPIProvider != null;
    this.sportsAPIProvider = sportsAPIProvider;
    assert personalAPIProvider != null;
    this.personalAPIProvider = personalAPIProvider;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert pref_fansNumProvider != null;
    this.pref_fansNumProvider = pref_fansNumProvider;
    assert pref_focusNumProvider != null;
    this.pref_focusNumProvider = pref_focusNumProvider;
  }

  @Override
  public void injectMembers(PerDetailsActivity instance) {
    // A null activity is rejected before any provider is touched, so a failed call leaves no
    // provider half consumed.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity's fields are filled before this class's own, so when this method returns,
    // inherited and subclass fields are all set together.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so whether two activities share one instance depends on
    // how each provider is scoped.
    instance.sportsAPI = sportsAPIProvider.get();
    instance.personalAPI = personalAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.pref_fansNum = pref_fansNumProvider.get();
    instance.pref_focusNum = pref_focusNumProvider.get();
  }

  /**
   * Gives the same result as the constructor; the component uses it to build the injector once and
   * reuse it for every PerDetailsActivity instance.
   */
  public static MembersInjector<PerDetailsActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<SportsAPI> sportsAPIProvider,
      Provider<PersonalAPI> personalAPIProvider, Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider, Provider<Preference<Integer>> pref_fansNumProvider,
      Provider<Preference<Integer>> pref_focusNumProvider) {
    return new PerDetailsActivity_MembersInjector(supertypeInjector, sportsAPIProvider,
        personalAPIProvider, rxCompenentProvider, navigatorProvider, pref_fansNumProvider,
        pref_focusNumProvider);
  }
}
