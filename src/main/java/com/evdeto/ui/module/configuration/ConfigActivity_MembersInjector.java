/*
 * Fills the injected fields of a ConfigActivity. The constructor, or the static create factory
 * that forwards to it, stores an injector for BaseActivity plus one Provider per field.
 * injectMembers first runs that supertype injector and then assigns each field from its provider's
 * get(), so every injection pulls values afresh from whatever bindings back the providers. Most
 * providers share the type Provider<Preference<String>>, so only argument position tells them
 * apart. The order in create and the constructor must therefore match the wiring that builds this
 * injector, and ConfigActivity's fields must stay non-private in this package for the direct
 * assignments to compile.
 */
package com.evdeto.ui.module.configuration;

import android.content.SharedPreferences;

import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigActivity_MembersInjector implements MembersInjector<ConfigActivity> {
  /**
   * Fills the members ConfigActivity inherits from BaseActivity; it is run before any field of
   * this class is set.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<PersonalAPI> personalAPIProvider;
  /**
   * This and the providers through gmtModifiedProvider all have the same generic type, so swapping
   * two of them still compiles but silently injects the wrong stored value into a field.
   */
  private final Provider<Preference<String>> userIdProvider;
  private final Provider<Preference<String>> unionTypeProvider;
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
  private final Provider<Preference<String>> gmtModifiedProvider;
  /**
   * Unlike the typed Preference wrappers around it, this supplies the plain SharedPreferences
   * object itself.
   */
  private final Provider<SharedPreferences> preferencesProvider;
  /**
   * The only preference provider typed to Boolean rather than String.
   */
  private final Provider<Preference<Boolean>> isQuietProvider;

  public ConfigActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<Navigator> navigatorProvider, Provider<RxCompenent> rxCompenentProvider, Provider<PersonalAPI> personalAPIProvider, Provider<Preference<String>> userIdProvider, Provider<Preference<String>> unionTypeProvider, Provider<Preference<String>> sidProvider, Provider<Preference<String>> userTypeProvider, Provider<Preference<String>> userNameProvider, Provider<Preference<String>> avatarProvider, Provider<Preference<String>> prefSexProvider, Provider<Preference<String>> mobilePhoneProvider, Provider<Preference<String>> heightProvider, Provider<Preference<String>> weightProvider, Provider<Preference<String>> birthdayProvider, Provider<Preference<String>> imTokenProvider, Provider<Preference<String>> prefAddressProvider, Provider<Preference<String>> gmtCreatedProvider, Provider<Preference<String>> gmtModifiedProvider, Provider<SharedPreferences> preferencesProvider, Provider<Preference<Boolean>> isQuietProvider) {  
    // These assertions run only when the JVM has assertions enabled; otherwise a null provider is
    // stored here and only fails with a NullPointerException when injectMembers calls get() on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert personalAPIProvider != null;
    this.personalAPIProvider = personalAPIProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert unionTypeProvider != null;
    this.unionTypeProvider = unionTypeProvider;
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
    assert gmtModifiedProvider != null;
    this.gmtModifiedProvider = gmtModifiedProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert isQuietProvider != null;
    this.isQuietProvider = isQuietProvider;
  }

  @Override
  public void injectMembers(ConfigActivity instance) {
    // This check runs whether or not assertions are enabled, so a null target fails immediately
    // instead of partway through assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Running the supertype injector first means BaseActivity's own members are already in place
    // when the subclass fields are assigned.
    supertypeInjector.injectMembers(instance);
    // Each get() is called at injection time, so whether two activities share an instance depends
    // on how that provider is bound.
    instance.navigator = navigatorProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.personalAPI = personalAPIProvider.get();
    instance.userId = userIdProvider.get();
    instance.unionType = unionTypeProvider.get();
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
    instance.gmtModified = gmtModifiedProvider.get();
    // Assigned alongside the Preference wrappers, so the activity can reach both the typed values
    // and the underlying store.
    instance.preferences = preferencesProvider.get();
    instance.isQuiet = isQuietProvider.get();
  }

  /**
   * Static factory equivalent to the constructor; it takes the same arguments in the same order,
   * so the same position rules apply.
   */
  public static MembersInjector<ConfigActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<Navigator> navigatorProvider, Provider<RxCompenent> rxCompenentProvider, Provider<PersonalAPI> personalAPIProvider, Provider<Preference<String>> userIdProvider, Provider<Preference<String>> unionTypeProvider, Provider<Preference<String>> sidProvider, Provider<Preference<String>> userTypeProvider, Provider<Preference<String>> userNameProvider, Provider<Preference<String>> avatarProvider, Provider<Preference<String>> prefSexProvider, Provider<Preference<String>> mobilePhoneProvider, Provider<Preference<String>> heightProvider, Provider<Preference<String>> weightProvider, Provider<Preference<String>> birthdayProvider, Provider<Preference<String>> imTokenProvider, Provider<Preference<String>> prefAddressProvider, Provider<Preference<String>> gmtCreatedProvider, Provider<Preference<String>> gmtModifiedProvider, Provider<SharedPreferences> preferencesProvider, Provider<Preference<Boolean>> isQuietProvider) {  
      return new ConfigActivity_MembersInjector(supertypeInjector, navigatorProvider, rxCompenentProvider, personalAPIProvider, userIdProvider, unionTypeProvider, sidProvider, userTypeProvider, userNameProvider, avatarProvider, prefSexProvider, mobilePhoneProvider, heightProvider, weightProvider, birthdayProvider, imTokenProvider, prefAddressProvider, gmtCreatedProvider, gmtModifiedProvider, preferencesProvider, isQuietProvider);
  }
}
