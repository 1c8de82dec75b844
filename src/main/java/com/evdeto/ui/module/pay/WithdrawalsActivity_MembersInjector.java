/*
 * Fills a WithdrawalsActivity's injected fields for Dagger. It first delegates to the BaseActivity
 * injector, then assigns the two preferences, the pay API, the Rx transformer helper and the
 * navigator, each taken from its own provider at injection time. The activity calls this through
 * its activity graph in onCreate, before init reads the preferences.
 */
package com.evdeto.ui.module.pay;

import com.evdeto.data.api.PayAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawalsActivity_MembersInjector implements MembersInjector<WithdrawalsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<Preference<String>> rxPayAccountProvider;
  private final Provider<Preference<String>> rxAccountNameProvider;
  private final Provider<PayAPI> payAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<Navigator> navigatorProvider;

  /**
   * Stores one provider per injected field. The asserts reject null arguments only when Java
   * assertions are enabled.
   */
  public WithdrawalsActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<Preference<String>> rxPayAccountProvider, Provider<Preference<String>> rxAccountNameProvider, Provider<PayAPI> payAPIProvider, Provider<RxCompenent> rxCompenentProvider, Provider<Navigator> navigatorProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert rxPayAccountProvider != null;
    this.rxPayAccountProvider = rxPayAccountProvider;  
    assert rxAccountNameProvider != null;
    this.rxAccountNameProvider = rxAccountNameProvider;  
    assert payAPIProvider != null;
    this.payAPIProvider = payAPIProvider;  
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;  
  }

  /**
   * Rejects a null instance with a NullPointerException. The supertype's members are injected
   * before this class's own fields. Each call asks the providers again, so whether instances are
   * shared depends on how the providers are scoped.
   */
  @Override
  public void injectMembers(WithdrawalsActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }    
    supertypeInjector.injectMembers(instance);
    instance.rxPayAccount = rxPayAccountProvider.get();
    instance.rxAccountName = rxAccountNameProvider.get();
    instance.payAPI = payAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Static factory that simply forwards to the constructor.
   */
  public static MembersInjector<WithdrawalsActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<Preference<String>> rxPayAccountProvider, Provider<Preference<String>> rxAccountNameProvider, Provider<PayAPI> payAPIProvider, Provider<RxCompenent> rxCompenentProvider, Provider<Navigator> navigatorProvider) {  
      return new WithdrawalsActivity_MembersInjector(supertypeInjector, rxPayAccountProvider, rxAccountNameProvider, payAPIProvider, rxCompenentProvider, navigatorProvider);
  }
}
