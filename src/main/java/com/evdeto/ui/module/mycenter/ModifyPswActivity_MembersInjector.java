/*
 * Fills ModifyPswActivity's @Inject fields from providers handed in at construction. The
 * constructor, reached through create, stores one provider per field plus the injector for
 * BaseActivity. injectMembers lets that BaseActivity injector fill the inherited members before it
 * assigns personalAPI, rxCompenent, rxErr, navigator and mobilePhone.
 */
package com.evdeto.ui.module.mycenter;

import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPswActivity_MembersInjector implements MembersInjector<ModifyPswActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PersonalAPI> personalAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<RxErr> rxErrProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<Preference<String>> mobilePhoneProvider;

  public ModifyPswActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PersonalAPI> personalAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<RxErr> rxErrProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Preference<String>> mobilePhoneProvider) {
    // These assert checks run only when assertions are enabled in the runtime. Without them, a
    // null provider is accepted here and first fails when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert personalAPIProvider != null;
    this.personalAPIProvider = personalAPIProvider;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert rxErrProvider != null;
    this.rxErrProvider = rxErrProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert mobilePhoneProvider != null;
    this.mobilePhoneProvider = mobilePhoneProvider;
  }

  @Override
  public void injectMembers(ModifyPswActivity instance) {
    // A null instance is rejected with an explicit exception before any injector or provider is
    // used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each field receives whatever its provider returns on this call; whether that is a shared or
    // a new object depends on how the provider was built.
    instance.personalAPI = personalAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.rxErr = rxErrProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.mobilePhone = mobilePhoneProvider.get();
  }

  /**
   * Static factory that forwards every argument to the constructor, so objects made this way pass
   * through the same checks.
   */
  public static MembersInjector<ModifyPswActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PersonalAPI> personalAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<RxErr> rxErrProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Preference<String>> mobilePhoneProvider) {
    return new ModifyPswActivity_MembersInjector(supertypeInjector, personalAPIProvider, rxCompenentProvider, rxErrProvider, navigatorProvider, mobilePhoneProvider);
  }
}
