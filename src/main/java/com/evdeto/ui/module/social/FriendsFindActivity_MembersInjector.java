/*
 * Fills the injected fields of a FriendsFindActivity from Dagger providers. The constructor,
 * reached through create, stores one provider per field plus an injector for BaseActivity.
 * injectMembers rejects a null instance and lets the BaseActivity injector fill the inherited
 * members first. It then sets each field from its provider. Whether a provider returns a shared or
 * a new object depends on how each binding is scoped.
 */
package com.evdeto.ui.module.social;

import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.SocialAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsFindActivity_MembersInjector implements MembersInjector<FriendsFindActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SocialAPI> socialAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<PersonalAPI> personalAPIProvider;
  private final Provider<RxErr> rxErrProvider;
  private final Provider<Preference<Integer>> pref_focusNumProvider;

  public FriendsFindActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<SocialAPI> socialAPIProvider, Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider, Provider<PersonalAPI> personalAPIProvider,
      Provider<RxErr> rxErrProvider, Provider<Preference<Integer>> pref_focusNumProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert socialAPIProvider != null;
    this.socialAPIProvider = socialAPIProvider;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert personalAPIProvider != null;
    this.personalAPIProvider = personalAPIProvider;
    assert rxErrProvider != null;
    this.rxErrProvider = rxErrProvider;
    assert pref_focusNumProvider != null;
    this.pref_focusNumProvider = pref_focusNumProvider;
  }

  /**
   * Each call asks every provider again, so injecting the same activity twice can replace its
   * field values.
   */
  @Override
  public void injectMembers(FriendsFindActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.socialAPI = socialAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.personalAPI = personalAPIProvider.get();
    instance.rxErr = rxErrProvider.get();
    instance.pref_focusNum = pref_focusNumProvider.get();
  }

  /**
   * Static factory that returns the injector typed as MembersInjector, so callers depend only on
   * that interface.
   */
  public static MembersInjector<FriendsFindActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<SocialAPI> socialAPIProvider,
      Provider<RxCompenent> rxCompenentProvider, Provider<Navigator> navigatorProvider,
      Provider<PersonalAPI> personalAPIProvider, Provider<RxErr> rxErrProvider,
      Provider<Preference<Integer>> pref_focusNumProvider) {
    return new FriendsFindActivity_MembersInjector(supertypeInjector, socialAPIProvider, rxCompenentProvider, navigatorProvider, personalAPIProvider, rxErrProvider, pref_focusNumProvider);
  }
}
