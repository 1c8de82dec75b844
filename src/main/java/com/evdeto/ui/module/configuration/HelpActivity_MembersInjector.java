/*
 * Fills HelpActivity's three injected fields. The constructor, or the static create factory that
 * forwards to it, stores an injector for BaseActivity and one Provider per field. injectMembers
 * rejects a null target, runs the supertype injector, then assigns each field from its provider's
 * get(). The fields are assigned directly, so HelpActivity must keep them non-private in this
 * package.
 */
package com.evdeto.ui.module.configuration;

import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PersonalAPI> personalAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<Navigator> navigatorProvider;

  public HelpActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<PersonalAPI> personalAPIProvider, Provider<RxCompenent> rxCompenentProvider, Provider<Navigator> navigatorProvider) {  
    // These checks take effect only when assertions are enabled; otherwise a null provider
    // surfaces as a NullPointerException at injection time.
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
  public void injectMembers(HelpActivity instance) {
    // Explicit check so a null target fails with a clear message regardless of assertion settings.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited BaseActivity members are filled before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.personalAPI = personalAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Same arguments in the same order as the constructor, to which it simply delegates.
   */
  public static MembersInjector<HelpActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<PersonalAPI> personalAPIProvider, Provider<RxCompenent> rxCompenentProvider, Provider<Navigator> navigatorProvider) {  
      return new HelpActivity_MembersInjector(supertypeInjector, personalAPIProvider, rxCompenentProvider, navigatorProvider);
  }
}
