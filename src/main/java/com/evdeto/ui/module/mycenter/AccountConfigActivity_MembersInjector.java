/*
 * Fills the four injected fields of AccountConfigActivity for Dagger. injectMembers first runs the
 * BaseActivity injector, then takes one value from each provider on every call and assigns it.
 * Whether instances are shared is up to each provider.
 */
package com.evdeto.ui.module.mycenter;

import android.content.SharedPreferences;

import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountConfigActivity_MembersInjector implements MembersInjector<AccountConfigActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PersonalAPI> personalAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * The asserts check for null only when Java assertions are enabled. Otherwise a null provider is
   * stored and fails later, when injectMembers calls get on it.
   */
  public AccountConfigActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<PersonalAPI> personalAPIProvider, Provider<RxCompenent> rxCompenentProvider, Provider<Navigator> navigatorProvider, Provider<SharedPreferences> preferencesProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert personalAPIProvider != null;
    this.personalAPIProvider = personalAPIProvider;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(AccountConfigActivity instance) {
    // A null instance throws at once, before the base class or any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are set first, before this class's own four.
    supertypeInjector.injectMembers(instance);
    instance.personalAPI = personalAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  /**
   * Returns a new injector on each call; nothing is cached.
   */
  public static MembersInjector<AccountConfigActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<PersonalAPI> personalAPIProvider, Provider<RxCompenent> rxCompenentProvider, Provider<Navigator> navigatorProvider, Provider<SharedPreferences> preferencesProvider) {  
      return new AccountConfigActivity_MembersInjector(supertypeInjector, personalAPIProvider, rxCompenentProvider, navigatorProvider, preferencesProvider);
  }
}
