/*
 * Dagger member injector that fills the four @Inject fields of FriendsDialogActivity from their
 * providers, after running the injector for the Activity supertype. create is a static factory
 * taking the same arguments as the constructor.
 */
package com.evdeto.ui.module.social;

import android.app.Activity;

import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.SportsAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsDialogActivity_MembersInjector
    implements MembersInjector<FriendsDialogActivity> {
  private final MembersInjector<Activity> supertypeInjector;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<SportsAPI> sportsAPIProvider;
  private final Provider<PersonalAPI> personalAPIProvider;

  public FriendsDialogActivity_MembersInjector(
      MembersInjector<Activity> supertypeInjector,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SportsAPI> sportsAPIProvider,
      Provider<PersonalAPI> personalAPIProvider) {
    // The asserts check providers only when assertions are enabled; otherwise a null provider is
    // stored and fails later at get().
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert sportsAPIProvider != null;
    this.sportsAPIProvider = sportsAPIProvider;
    assert personalAPIProvider != null;
    this.personalAPIProvider = personalAPIProvider;
  }

  @Override
  public void injectMembers(FriendsDialogActivity instance) {
    // Rejects null explicitly with a NullPointerException before touching the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected first. Then each field takes a value from its provider's
    // get() on every injection.
    supertypeInjector.injectMembers(instance);
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.sportsAPI = sportsAPIProvider.get();
    instance.personalAPI = personalAPIProvider.get();
  }

  public static MembersInjector<FriendsDialogActivity> create(
      MembersInjector<Activity> supertypeInjector,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SportsAPI> sportsAPIProvider,
      Provider<PersonalAPI> personalAPIProvider) {
    return new FriendsDialogActivity_MembersInjector(
        supertypeInjector,
        rxCompenentProvider,
        navigatorProvider,
        sportsAPIProvider,
        personalAPIProvider);
  }
}
