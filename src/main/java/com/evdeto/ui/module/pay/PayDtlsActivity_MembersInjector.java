/*
 * Fills PayDtlsActivity's injected fields. injectMembers runs the BaseActivity injector first,
 * then sets payAPI and rxCompenent, calling get() on each provider every time. create builds the
 * injector from its three arguments, and the constructor's null checks apply only when assertions
 * are enabled.
 */
package com.evdeto.ui.module.pay;

import com.evdeto.data.api.PayAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.components.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayDtlsActivity_MembersInjector implements MembersInjector<PayDtlsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PayAPI> payAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;

  public PayDtlsActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<PayAPI> payAPIProvider, Provider<RxCompenent> rxCompenentProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert payAPIProvider != null;
    this.payAPIProvider = payAPIProvider;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
  }

  @Override
  public void injectMembers(PayDtlsActivity instance) {
    // A null activity is rejected before the supertype injector or any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.payAPI = payAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
  }

  public static MembersInjector<PayDtlsActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<PayAPI> payAPIProvider, Provider<RxCompenent> rxCompenentProvider) {
    return new PayDtlsActivity_MembersInjector(supertypeInjector, payAPIProvider, rxCompenentProvider);
  }
}
