/*
 * Fills the dependency fields of a MyCenterActivity for Dagger. injectMembers first lets the
 * BaseActivity injector set the inherited fields, then takes one value from each of four providers
 * and assigns socialAPI, personalAPI, rxCompenent and navigator. create is a static factory that
 * passes its arguments straight to the constructor.
 */
package com.evdeto.ui.module.personal;

import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.SocialAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCenterActivity_MembersInjector
    implements MembersInjector<MyCenterActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SocialAPI> socialAPIProvider;
  private final Provider<PersonalAPI> personalAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<Navigator> navigatorProvider;

  public MyCenterActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SocialAPI> socialAPIProvider,
      Provider<PersonalAPI> personalAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider) {
    // These asserts check only when Java assertions are enabled; with them off, a null provider is
    // stored and fails later with a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert socialAPIProvider != null;
    this.socialAPIProvider = socialAPIProvider;
    assert personalAPIProvider != null;
    this.personalAPIProvider = personalAPIProvider;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(MyCenterActivity instance) {
    if (instance == null) {
      throw new NullPointerException(
          "Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so BaseActivity's fields are set before this activity's
    // own; get() is called once per provider on every injection.
    supertypeInjector.injectMembers(instance);
    instance.socialAPI = socialAPIProvider.get();
    instance.personalAPI = personalAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<MyCenterActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SocialAPI> socialAPIProvider,
      Provider<PersonalAPI> personalAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider) {  
    return new MyCenterActivity_MembersInjector(supertypeInjector, socialAPIProvider, personalAPIProvider, rxCompenentProvider, navigatorProvider);
  }
}
