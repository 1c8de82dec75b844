/*
 * Fills the injected fields of AccountManagerActivity. injectMembers rejects null, lets the
 * BaseActivity injector fill the inherited fields first, then takes one value from each provider.
 * The static create method builds the injector from the base injector and the three providers.
 */
package com.evdeto.ui.module.mycenter;

import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountManagerActivity_MembersInjector implements MembersInjector<AccountManagerActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PersonalAPI> personalAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<Navigator> navigatorProvider;

  public AccountManagerActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<PersonalAPI> personalAPIProvider, Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider) {  
    // These asserts check for null providers only when the JVM runs with assertions enabled;
    // otherwise a null is stored and fails later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert personalAPIProvider != null;
    this.personalAPIProvider = personalAPIProvider;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override public void injectMembers(AccountManagerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are set before the subclass's own, so the activity sees a fully injected
    // base.
    supertypeInjector.injectMembers(instance);
    // Each call asks its provider anew; whether that gives a shared or a fresh instance depends on
    // the provider's binding.
    instance.personalAPI = personalAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<AccountManagerActivity> create(MembersInjector<BaseActivity> supertypeInjector,
      Provider<PersonalAPI> personalAPIProvider, Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider) {  
    return new AccountManagerActivity_MembersInjector(supertypeInjector, personalAPIProvider, rxCompenentProvider, navigatorProvider);
  }
}
