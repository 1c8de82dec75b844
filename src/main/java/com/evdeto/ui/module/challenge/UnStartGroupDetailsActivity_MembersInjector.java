/*
 * Fills the activity's @Inject fields from Dagger providers. The constructor keeps the
 * BaseActivity injector and one Provider per field, asserting that each is non-null; this check
 * runs only when assertions are enabled. create is a static shorthand for the constructor.
 * injectMembers rejects a null instance with a NullPointerException, lets the supertype injector
 * fill the BaseActivity fields, then assigns challengeAPI, payAPI, rxErr, rxCompenent and
 * navigator.
 */
package com.evdeto.ui.module.challenge;

import com.evdeto.data.api.ChallengeAPI;
import com.evdeto.data.api.PayAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnStartGroupDetailsActivity_MembersInjector implements MembersInjector<UnStartGroupDetailsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ChallengeAPI> challengeAPIProvider;
  private final Provider<PayAPI> payAPIProvider;
  private final Provider<RxErr> rxErrProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<Navigator> navigatorProvider;

  public UnStartGroupDetailsActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ChallengeAPI> challengeAPIProvider,
      Provider<PayAPI> payAPIProvider,
      Provider<RxErr> rxErrProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert challengeAPIProvider != null;
    this.challengeAPIProvider = challengeAPIProvider;
    assert payAPIProvider != null;
    this.payAPIProvider = payAPIProvider;
    assert rxErrProvider != null;
    this.rxErrProvider = rxErrProvider;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(UnStartGroupDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, so they are set before any subclass field.
    supertypeInjector.injectMembers(instance);
    // get is called on every provider each time an activity is injected, so whether instances are
    // shared across activities depends on each provider's scope.
    instance.challengeAPI = challengeAPIProvider.get();
    instance.payAPI = payAPIProvider.get();
    instance.rxErr = rxErrProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<UnStartGroupDetailsActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ChallengeAPI> challengeAPIProvider,
      Provider<PayAPI> payAPIProvider,
      Provider<RxErr> rxErrProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider) {
    return new UnStartGroupDetailsActivity_MembersInjector(supertypeInjector, challengeAPIProvider, payAPIProvider, rxErrProvider, rxCompenentProvider, navigatorProvider);
  }
}
