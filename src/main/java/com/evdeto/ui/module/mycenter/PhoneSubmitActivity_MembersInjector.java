/*
 * Fills the phone screen's three injected fields, after the base activity's injection, from
 * providers fixed at construction. The constructor and create take the same four dependencies in
 * the same order; the non-null asserts run only when assertions are enabled.
 */
package com.evdeto.ui.module.mycenter;

import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneSubmitActivity_MembersInjector implements MembersInjector<PhoneSubmitActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PersonalAPI> personalAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<Navigator> navigatorProvider;

  public PhoneSubmitActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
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
  public void injectMembers(PhoneSubmitActivity instance) {
    // A null instance fails fast, before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields go first; then personalAPI, rxCompenent and navigator are set in that
    // order.
    supertypeInjector.injectMembers(instance);
    instance.personalAPI = personalAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Static factory with the same result as the constructor.
   */
  public static MembersInjector<PhoneSubmitActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PersonalAPI> personalAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider) {
    return new PhoneSubmitActivity_MembersInjector(
      supertypeInjector, personalAPIProvider, rxCompenentProvider, navigatorProvider);
  }
}
