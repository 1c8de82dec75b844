/*
 * Fills PayActivity's injected fields. injectMembers first runs the BaseActivity injector on the
 * instance, then sets payAPI, challengeAPI and rxCompenent, calling get() on each provider every
 * time it runs. The static create method builds the injector, and the constructor's null checks
 * take effect only when assertions are enabled.
 */
package com.evdeto.ui.module.pay;

import com.evdeto.data.api.ChallengeAPI;
import com.evdeto.data.api.PayAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.components.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayActivity_MembersInjector implements MembersInjector<PayActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PayAPI> payAPIProvider;
  private final Provider<ChallengeAPI> challengeAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;

  public PayActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<PayAPI> payAPIProvider, Provider<ChallengeAPI> challengeAPIProvider,
      Provider<RxCompenent> rxCompenentProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert payAPIProvider != null;
    this.payAPIProvider = payAPIProvider;
    assert challengeAPIProvider != null;
    this.challengeAPIProvider = challengeAPIProvider;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
  }

  @Override
  public void injectMembers(PayActivity instance) {
    // A null activity is refused with NullPointerException before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity's members are filled before the three PayActivity fields are set.
    supertypeInjector.injectMembers(instance);
    instance.payAPI = payAPIProvider.get();
    instance.challengeAPI = challengeAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
  }

  public static MembersInjector<PayActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<PayAPI> payAPIProvider,
          Provider<ChallengeAPI> challengeAPIProvider, Provider<RxCompenent> rxCompenentProvider) {
    return new PayActivity_MembersInjector(
        supertypeInjector, payAPIProvider, challengeAPIProvider, rxCompenentProvider);
  }
}
