/*
 * Dagger members injector that fills the injected fields of an InviteFriendsActivity. The
 * constructor keeps the BaseActivity injector and four providers, checking each with assert.
 * injectMembers rejects a null instance, runs the BaseActivity injector first and then assigns
 * navigator, socialAPI, rxCompenent and rxErr from provider get() calls. create is a static
 * factory with the same arguments as the constructor.
 */
package com.evdeto.ui.module.challenge;

import com.evdeto.data.api.SocialAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteFriendsActivity_MembersInjector
    implements MembersInjector<InviteFriendsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<SocialAPI> socialAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<RxErr> rxErrProvider;

  public InviteFriendsActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<Navigator> navigatorProvider,
      Provider<SocialAPI> socialAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<RxErr> rxErrProvider) {
    // These null checks only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert socialAPIProvider != null;
    this.socialAPIProvider = socialAPIProvider;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert rxErrProvider != null;
    this.rxErrProvider = rxErrProvider;
  }

  @Override
  public void injectMembers(InviteFriendsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before this class's own four fields.
    supertypeInjector.injectMembers(instance);
    instance.navigator = navigatorProvider.get();
    instance.socialAPI = socialAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    // Each injection calls get() on the provider, so whether instances are shared depends on the
    // provider's scope.
    instance.rxErr = rxErrProvider.get();
  }

  public static MembersInjector<InviteFriendsActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<Navigator> navigatorProvider,
      Provider<SocialAPI> socialAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<RxErr> rxErrProvider) {
    return new InviteFriendsActivity_MembersInjector(
        supertypeInjector, navigatorProvider, socialAPIProvider, rxCompenentProvider, rxErrProvider);
  }
}
