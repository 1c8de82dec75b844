/*
 * Dagger members injector for ImUtil: it holds one provider per injected field and, in
 * injectMembers, sets personalAPI, socialAPI and rxCompenent from them.
 */
package com.evdeto.data.im;

import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.SocialAPI;
import com.evdeto.data.rxjava.RxCompenent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImUtil_MembersInjector implements MembersInjector<ImUtil> {
  private final Provider<PersonalAPI> personalAPIProvider;
  private final Provider<SocialAPI> socialAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;

  public ImUtil_MembersInjector(
      Provider<PersonalAPI> personalAPIProvider, Provider<SocialAPI> socialAPIProvider, Provider<RxCompenent> rxCompenentProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider surfaces
    // later, when injectMembers calls get on it.
    assert personalAPIProvider != null;
    this.personalAPIProvider = personalAPIProvider;
    assert socialAPIProvider != null;
    this.socialAPIProvider = socialAPIProvider;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
  }

  public static MembersInjector<ImUtil> create(
      Provider<PersonalAPI> personalAPIProvider, Provider<SocialAPI> socialAPIProvider, Provider<RxCompenent> rxCompenentProvider) {  
    return new ImUtil_MembersInjector(personalAPIProvider, socialAPIProvider, rxCompenentProvider);
  }

  @Override
  public void injectMembers(ImUtil instance) {
    // A null target fails with an explicit message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get call asks its provider for a value, so whether instances are shared depends on how
    // the providers are bound.
    instance.personalAPI = personalAPIProvider.get();
    instance.socialAPI = socialAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
  }
}
