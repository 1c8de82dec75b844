/*
 * Dagger members injector for RongConnectCallback: it first runs the injector for the
 * RongIMClient.ConnectCallback supertype, then sets personalAPI, socialAPI and rxCompenent from
 * their providers.
 */
package com.evdeto.data.im;

import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.SocialAPI;
import com.evdeto.data.rxjava.RxCompenent;

import dagger.MembersInjector;

import io.rong.imlib.RongIMClient;

import javax.inject.Provider;

public final class RongConnectCallback_MembersInjector implements MembersInjector<RongConnectCallback> {
  private final MembersInjector<RongIMClient.ConnectCallback> supertypeInjector;
  private final Provider<PersonalAPI> personalAPIProvider;
  private final Provider<SocialAPI> socialAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;

  public RongConnectCallback_MembersInjector(
      MembersInjector<RongIMClient.ConnectCallback> supertypeInjector,
      Provider<PersonalAPI> personalAPIProvider,
      Provider<SocialAPI> socialAPIProvider,
      Provider<RxCompenent> rxCompenentProvider) {  
    // Asserts run only with Java assertions enabled; without them a null argument is stored and
    // fails only when injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert personalAPIProvider != null;
    this.personalAPIProvider = personalAPIProvider;
    assert socialAPIProvider != null;
    this.socialAPIProvider = socialAPIProvider;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
  }

  public static MembersInjector<RongConnectCallback> create(
      MembersInjector<RongIMClient.ConnectCallback> supertypeInjector,
      Provider<PersonalAPI> personalAPIProvider,
      Provider<SocialAPI> socialAPIProvider,
      Provider<RxCompenent> rxCompenentProvider) {  
    return new RongConnectCallback_MembersInjector(
        supertypeInjector, personalAPIProvider, socialAPIProvider, rxCompenentProvider);
  }

  @Override
  public void injectMembers(RongConnectCallback instance) {
    // A null target throws before the supertype injector or any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so any members the superclass declares are set before this class's
    // own fields.
    supertypeInjector.injectMembers(instance);
    // Each provider is asked once per injection, so whether two callbacks share one API object
    // depends on the provider's binding.
    instance.personalAPI = personalAPIProvider.get();
    instance.socialAPI = socialAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
  }
}
