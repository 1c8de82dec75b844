/*
 * Fills the injected fields of GroupOrderActivity: three API clients, the rxCompenent and rxErr
 * helpers, and two string preferences. The constructor keeps the BaseActivity injector and one
 * provider per field. injectMembers rejects a null instance, injects the base members first, and
 * then assigns each field from its provider's get(). create passes its arguments to the
 * constructor in the same order.
 */
package com.evdeto.ui.module.challenge;

import com.evdeto.data.api.ChallengeAPI;
import com.evdeto.data.api.PayAPI;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.components.BaseActivity;
import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupOrderActivity_MembersInjector
    implements MembersInjector<GroupOrderActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PersonalAPI> personalAPIProvider;
  private final Provider<ChallengeAPI> challengeAPIProvider;
  private final Provider<PayAPI> payAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  /**
   * mobilePhoneProvider and pref_availableBalanceProvider share the type
   * Provider<Preference<String>>, so only argument position tells them apart. Swapping them in
   * create or in the constructor still compiles, but each preference would land in the wrong
   * field.
   */
  private final Provider<Preference<String>> mobilePhoneProvider;
  private final Provider<RxErr> rxErrProvider;
  private final Provider<Preference<String>> pref_availableBalanceProvider;

  public GroupOrderActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PersonalAPI> personalAPIProvider,
      Provider<ChallengeAPI> challengeAPIProvider,
      Provider<PayAPI> payAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Preference<String>> mobilePhoneProvider,
      Provider<RxErr> rxErrProvider,
      Provider<Preference<String>> pref_availableBalanceProvider) {
    // Each check runs only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert personalAPIProvider != null;
    this.personalAPIProvider = personalAPIProvider;
    assert challengeAPIProvider != null;
    this.challengeAPIProvider = challengeAPIProvider;
    assert payAPIProvider != null;
    this.payAPIProvider = payAPIProvider;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert mobilePhoneProvider != null;
    this.mobilePhoneProvider = mobilePhoneProvider;
    assert rxErrProvider != null;
    this.rxErrProvider = rxErrProvider;
    assert pref_availableBalanceProvider != null;
    this.pref_availableBalanceProvider = pref_availableBalanceProvider;
  }

  @Override
  public void injectMembers(GroupOrderActivity instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base injection comes first, so the BaseActivity members are ready before the subclass fields
    // are assigned.
    supertypeInjector.injectMembers(instance);
    instance.personalAPI = personalAPIProvider.get();
    instance.challengeAPI = challengeAPIProvider.get();
    instance.payAPI = payAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.mobilePhone = mobilePhoneProvider.get();
    instance.rxErr = rxErrProvider.get();
    instance.pref_availableBalance = pref_availableBalanceProvider.get();
  }

  /**
   * A static factory with the same parameter order as the constructor, which it calls directly.
   */
  public static MembersInjector<GroupOrderActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PersonalAPI> personalAPIProvider,
      Provider<ChallengeAPI> challengeAPIProvider,
      Provider<PayAPI> payAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Preference<String>> mobilePhoneProvider,
      Provider<RxErr> rxErrProvider,
      Provider<Preference<String>> pref_availableBalanceProvider) {
    return new GroupOrderActivity_MembersInjector(
        supertypeInjector,
        personalAPIProvider,
        challengeAPIProvider,
        payAPIProvider,
        rxCompenentProvider,
        mobilePhoneProvider,
        rxErrProvider,
        pref_availableBalanceProvider);
  }
}
