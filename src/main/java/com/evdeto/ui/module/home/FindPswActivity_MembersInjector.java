/*
 * Fills the injected fields of the password-recovery activity. injectMembers first runs the
 * BaseActivity injector so the inherited fields are set, then takes one value from each provider
 * and writes it straight into the activity's package-visible fields. create is a static factory
 * that passes its arguments to the constructor unchanged.
 */
package com.evdeto.ui.module.home;

import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPswActivity_MembersInjector implements MembersInjector<FindPswActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<PersonalAPI> personalAPIProvider;
  private final Provider<Navigator> navigatorProvider;

  public FindPswActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<RxCompenent> rxCompenentProvider, Provider<PersonalAPI> personalAPIProvider,
      Provider<Navigator> navigatorProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider shows
    // up later as a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert personalAPIProvider != null;
    this.personalAPIProvider = personalAPIProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(FindPswActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called on every injection, so whether activities share one instance depends on each
    // provider's scope.
    instance.rxCompenent = rxCompenentProvider.get();
    instance.personalAPI = personalAPIProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<FindPswActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<PersonalAPI> personalAPIProvider,
      Provider<Navigator> navigatorProvider) {  
      return new FindPswActivity_MembersInjector(supertypeInjector, rxCompenentProvider, personalAPIProvider, navigatorProvider);
  }
}
