/*
 * Fills the injectable fields of a LoginActivity from twenty-one Providers once the BaseActivity
 * injector has handled the inherited members. The providers come in through create or the
 * constructor and are kept in final fields, and injectMembers is their only reader. Each call sets
 * a PersonalAPI, an RxCompenent, a Navigator and eighteen Preference<String> fields in the written
 * order, which in this class places unionType and availableBalance right after userId and puts
 * gmtModified last.
 */
package com.evdeto.ui.module.home;

import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps no state besides its final providers, so one instance can inject many LoginActivity
 * objects.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  /**
   * Supplies the PersonalAPI; like every provider here, it is read once per injectMembers call.
   */
  private final Provider<PersonalAPI> personalAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<Navigator> navigatorProvider;
  /**
   * These eighteen providers all have the type Provider<Preference<String>>, so only their
   * positions in the constructor and in create decide which field each one fills.
   */
  private final Provider<Preference<String>> userIdProvider;
  private final Provider<Preference<String>> unionTypeProvider;
  private final Provider<Preference<String>> availableBalanceProvider;
  private final Provider<Preference<String>> sidProvider;
  private final Provider<Preference<String>> userTypeProvider;
  private final Provider<Preference<String>> userNameProvider;
  private final Provider<Preference<String>> avatarProvider;
  private final Provider<Preference<String>> prefSexProvider;
  private final Provider<Preference<String>> mobilePhoneProvider;
  private final Provider<Preference<String>> heightProvider;
  private final Provider<Preference<String>> weightProvider;
  private final Provider<Preference<String>> birthdayProvider;
  private final Provider<Preference<String>> imTokenProvider;
  private final Provider<Preference<String>> prefAddressProvider;
  private final Provider<Preference<String>> gmtCreatedProvider;
  private final Provider<Preference<String>> userAccountProvider;
  private final Provider<Preference<String>> userPswProvider;
  private final Provider<Preference<String>> gmtModifiedProvider;

  /**
   * The parameter order is specific to this class and differs from the other activity injectors; a
   * caller must pass the providers in exactly this order, since swapping two Preference providers
   * still compiles and silently crosses their fields.
   */
  public LoginActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<PersonalAPI> personalAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Preference<String>> userIdProvider,
      Provider<Preference<String>> unionTypeProvider,
      Provider<Preference<String>> availableBalanceProvider,
      Provider<Preference<String>> sidProvider,
      Provider<Preference<String>> userTypeProvider,
      Provider<Preference<String>> userNameProvider,
      Provider<Preference<String>> avatarProvider,
      Provider<Preference<String>> prefSexProvider,
      Provider<Preference<String>> mobilePhoneProvider,
      Provider<Preference<String>> heightProvider,
      Provider<Preference<String>> weightProvider,
      Provider<Preference<String>> birthdayProvider,
      Provider<Preference<String>> imTokenProvider,
      Provider<Preference<String>> prefAddressProvider,
      Provider<Preference<String>> gmtCreatedProvider,
      Provider<Preference<String>> userAccountProvider,
      Provider<Preference<String>> userPswProvider,
      Provider<Preference<String>> gmtModifiedProvider) {
    // Each assert checks its argument only when Java assertions are enabled; when they are off, a
    // null provider is stored and throws a NullPointerException at its get() call in
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert personalAPIProvider != null;
    this.personalAPIProvider = personalAPIProvider;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert unionTypeProvider != null;
    this.unionTypeProvider = unionTypeProvider;
    assert availableBalanceProvider != null;
    this.availableBalanceProvider = availableBalanceProvider;
    assert sidProvider != null;
    this.sidProvider = sidProvider;
    assert userTypeProvider != null;
    this.userTypeProvider = userTypeProvider;
    assert userNameProvider != null;
    this.userNameProvider = userNameProvider;
    assert avatarProvider != null;
    this.avatarProvider = avatarProvider;
    assert prefSexProvider != null;
    this.prefSexProvider = prefSexProvider;
    assert mobilePhoneProvider != null;
    this.mobilePhoneProvider = mobilePhoneProvider;
    assert heightProvider != null;
    this.heightProvider = heightProvider;
    assert weightProvider != null;
    this.weightProvider = weightProvider;
    assert birthdayProvider != null;
    this.birthdayProvider = birthdayProvider;
    assert imTokenProvider != null;
    this.imTokenProvider = imTokenProvider;
    assert prefAddressProvider != null;
    this.prefAddressProvider = prefAddressProvider;
    assert gmtCreatedProvider != null;
    this.gmtCreatedProvider = gmtCreatedProvider;
    assert userAccountProvider != null;
    this.userAccountProvider = userAccountProvider;
    assert userPswProvider != null;
    this.userPswProvider = userPswProvider;
    assert gmtModifiedProvider != null;
    this.gmtModifiedProvider = gmtModifiedProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null activity throws here, before the supertype injector or any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members come first, so the BaseActivity part is ready before the fields below are
    // assigned.
    supertypeInjector.injectMembers(instance);
    // get() runs on every injection; whether repeated calls share one object depends on the
    // provider's binding. These fields are written directly, so they must be visible from this
    // package.
    instance.personalAPI = personalAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
    // Assignments follow the written order; if a get() throws midway, the fields above keep their
    // new values and the fields below keep what they held.
    instance.userId = userIdProvider.get();
    instance.unionType = unionTypeProvider.get();
    instance.availableBalance = availableBalanceProvider.get();
    instance.sid = sidProvider.get();
    instance.userType = userTypeProvider.get();
    instance.userName = userNameProvider.get();
    instance.avatar = avatarProvider.get();
    instance.prefSex = prefSexProvider.get();
    instance.mobilePhone = mobilePhoneProvider.get();
    instance.height = heightProvider.get();
    instance.weight = weightProvider.get();
    instance.birthday = birthdayProvider.get();
    instance.imToken = imTokenProvider.get();
    instance.prefAddress = prefAddressProvider.get();
    instance.gmtCreated = gmtCreatedProvider.get();
    instance.userAccount = userAccountProvider.get();
    instance.userPsw = userPswProvider.get();
    instance.gmtModified = gmtModifiedProvider.get();
  }

  /**
   * Static factory mirroring the constructor's parameter list; it returns a new injector each
   * time.
   */
  public static MembersInjector<LoginActivity> create(MembersInjector<BaseActivity> supertypeInjector,
      Provider<PersonalAPI> personalAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Preference<String>> userIdProvider,
      Provider<Preference<String>> unionTypeProvider,
      Provider<Preference<String>> availableBalanceProvider,
      Provider<Preference<String>> sidProvider,
      Provider<Preference<String>> userTypeProvider,
      Provider<Preference<String>> userNameProvider,
      Provider<Preference<String>> avatarProvider,
      Provider<Preference<String>> prefSexProvider,
      Provider<Preference<String>> mobilePhoneProvider,
      Provider<Preference<String>> heightProvider,
      Provider<Preference<String>> weightProvider,
      Provider<Preference<String>> birthdayProvider,
      Provider<Preference<String>> imTokenProvider,
      Provider<Preference<String>> prefAddressProvider,
      Provider<Preference<String>> gmtCreatedProvider,
      Provider<Preference<String>> userAccountProvider,
      Provider<Preference<String>> userPswProvider,
      Provider<Preference<String>> gmtModifiedProvider) {
    // Forwards every argument in the same order, so adding a provider means adding it here and in
    // the constructor at the same position.
    return new LoginActivity_MembersInjector(supertypeInjector, personalAPIProvider, rxCompenentProvider, navigatorProvider, userIdProvider, unionTypeProvider, availableBalanceProvider, sidProvider, userTypeProvider, userNameProvider, avatarProvider, prefSexProvider, mobilePhoneProvider, heightProvider, weightProvider, birthdayProvider, imTokenProvider, prefAddressProvider, gmtCreatedProvider, userAccountProvider, userPswProvider, gmtModifiedProvider);
  }
}
