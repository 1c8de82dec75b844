/*
 * Fills the injected fields of an AboutLelActivity. injectMembers first runs the BaseActivity
 * injector, then sets personalAPI, rxCompenent and navigator from their providers, calling each
 * provider's get once per injection. create only forwards its four arguments to the constructor.
 * The constructor's null checks are Java asserts, so they act only when assertions are enabled,
 * whereas injectMembers always rejects a null activity with a NullPointerException.
 */
package com.evdeto.ui.module.configuration;

import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutLelActivity_MembersInjector implements MembersInjector<AboutLelActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PersonalAPI> personalAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<Navigator> navigatorProvider;

  public AboutLelActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<PersonalAPI> personalAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider) {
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
  public void injectMembers(AboutLelActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class members are injected before this class's own three fields.
    supertypeInjector.injectMembers(instance);
    instance.personalAPI = personalAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<AboutLelActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PersonalAPI> personalAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider) {
    return new AboutLelActivity_MembersInjector(
        supertypeInjector, personalAPIProvider, rxCompenentProvider, navigatorProvider);
  }
}
