/*
 * Fills AuthorityActivity's injected fields. The constructor stores the base-class injector and
 * one provider per field. injectMembers runs the BaseActivity injector first, then assigns
 * personalAPI, rxCompenent and navigator from their providers. create is a static factory that
 * calls the same constructor.
 */
package com.evdeto.ui.module.home;

import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthorityActivity_MembersInjector
    implements MembersInjector<AuthorityActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PersonalAPI> personalAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<Navigator> navigatorProvider;

  public AuthorityActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PersonalAPI> personalAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider) {
    // These asserts only run when Java assertions are enabled. Otherwise a null argument is stored
    // and only fails later, on use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert personalAPIProvider != null;
    this.personalAPIProvider = personalAPIProvider;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(AuthorityActivity instance) {
    // A null instance is rejected explicitly, because assignment through a null reference would
    // fail anyway.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected before this class's own.
    supertypeInjector.injectMembers(instance);
    // get is called on every injection, so the provider's scope decides whether instances are
    // shared.
    instance.personalAPI = personalAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<AuthorityActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PersonalAPI> personalAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider) {
    return new AuthorityActivity_MembersInjector(
        supertypeInjector, personalAPIProvider, rxCompenentProvider, navigatorProvider);
  }
}
