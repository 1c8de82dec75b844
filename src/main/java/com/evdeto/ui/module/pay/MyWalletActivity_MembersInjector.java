/*
 * Fills MyWalletActivity's injected fields from Dagger providers. The constructor stores a
 * supertype injector and five providers; injectMembers first lets the BaseActivity injector fill
 * inherited fields, then assigns availableBalance, payAPI, rxCompenent, rxErr and navigator from a
 * get() call on each provider. create is the static factory that builds the injector from the same
 * arguments.
 */
package com.evdeto.ui.module.pay;

import com.evdeto.data.api.PayAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWalletActivity_MembersInjector implements MembersInjector<MyWalletActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<Preference<String>> availableBalanceProvider;
  private final Provider<PayAPI> payAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<RxErr> rxErrProvider;
  private final Provider<Navigator> navigatorProvider;

  public MyWalletActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<Preference<String>> availableBalanceProvider, Provider<PayAPI> payAPIProvider,
      Provider<RxCompenent> rxCompenentProvider, Provider<RxErr> rxErrProvider,
      Provider<Navigator> navigatorProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and throws a NullPointerException when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert availableBalanceProvider != null;
    this.availableBalanceProvider = availableBalanceProvider;
    assert payAPIProvider != null;
    this.payAPIProvider = payAPIProvider;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert rxErrProvider != null;
    this.rxErrProvider = rxErrProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(MyWalletActivity instance) {
    // A null activity is rejected up front, before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before this class's own.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() again, so whether instances are shared across activities depends
    // on each provider's scope.
    instance.availableBalance = availableBalanceProvider.get();
    instance.payAPI = payAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.rxErr = rxErrProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<MyWalletActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<Preference<String>> availableBalanceProvider, Provider<PayAPI> payAPIProvider,
      Provider<RxCompenent> rxCompenentProvider, Provider<RxErr> rxErrProvider,
      Provider<Navigator> navigatorProvider) {
    return new MyWalletActivity_MembersInjector(supertypeInjector, availableBalanceProvider, payAPIProvider, rxCompenentProvider, rxErrProvider, navigatorProvider);
  }
}
