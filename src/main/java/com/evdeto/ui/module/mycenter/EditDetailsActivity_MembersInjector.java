/*
 * Supplies EditDetailsActivity with its navigator, API, Rx helper and seven string preferences.
 * The constructor stores one provider per field. injectMembers first lets the BaseActivity
 * injector run, then reads each provider once per call and writes the result into the matching
 * field. create is a static factory with the same parameter order. The activity's fields must stay
 * non-private and keep these names for the assignments to compile.
 */
package com.evdeto.ui.module.mycenter;

import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditDetailsActivity_MembersInjector implements MembersInjector<EditDetailsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<PersonalAPI> personalAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  /**
   * Seven providers share the type Provider<Preference<String>>, so the compiler cannot catch a
   * swapped pair. Only their order in the constructor and in create keeps, for example, myHeight
   * and myWeight apart.
   */
  private final Provider<Preference<String>> myNameProvider;
  private final Provider<Preference<String>> avatarProvider;
  private final Provider<Preference<String>> prefSexProvider;
  private final Provider<Preference<String>> mobilePhoneProvider;
  private final Provider<Preference<String>> myHeightProvider;
  private final Provider<Preference<String>> myWeightProvider;
  private final Provider<Preference<String>> myBirthdayProvider;

  public EditDetailsActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<Navigator> navigatorProvider, Provider<PersonalAPI> personalAPIProvider,
      Provider<RxCompenent> rxCompenentProvider, Provider<Preference<String>> myNameProvider,
      Provider<Preference<String>> avatarProvider, Provider<Preference<String>> prefSexProvider,
      Provider<Preference<String>> mobilePhoneProvider, Provider<Preference<String>> myHeightProvider,
      Provider<Preference<String>> myWeightProvider, Provider<Preference<String>> myBirthdayProvider) {  
    // Asserts run only with assertions enabled. Without them a null provider is accepted here and
    // surfaces as a NullPointerException on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert personalAPIProvider != null;
    this.personalAPIProvider = personalAPIProvider;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert myNameProvider != null;
    this.myNameProvider = myNameProvider;
    assert avatarProvider != null;
    this.avatarProvider = avatarProvider;
    assert prefSexProvider != null;
    this.prefSexProvider = prefSexProvider;
    assert mobilePhoneProvider != null;
    this.mobilePhoneProvider = mobilePhoneProvider;
    assert myHeightProvider != null;
    this.myHeightProvider = myHeightProvider;
    assert myWeightProvider != null;
    this.myWeightProvider = myWeightProvider;
    assert myBirthdayProvider != null;
    this.myBirthdayProvider = myBirthdayProvider;
  }

  @Override public void injectMembers(EditDetailsActivity instance) {
    // A null activity is rejected before anything is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields come first, so BaseActivity state is ready before the subclass fields are
    // set.
    supertypeInjector.injectMembers(instance);
    instance.navigator = navigatorProvider.get();
    instance.personalAPI = personalAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    // Each field gets its own Preference object from its provider; the stored value is read
    // through it later, not at injection time.
    instance.myName = myNameProvider.get();
    instance.avatar = avatarProvider.get();
    instance.prefSex = prefSexProvider.get();
    instance.mobilePhone = mobilePhoneProvider.get();
    instance.myHeight = myHeightProvider.get();
    instance.myWeight = myWeightProvider.get();
    instance.myBirthday = myBirthdayProvider.get();
  }

  public static MembersInjector<EditDetailsActivity> create(MembersInjector<BaseActivity> supertypeInjector,
      Provider<Navigator> navigatorProvider, Provider<PersonalAPI> personalAPIProvider,
      Provider<RxCompenent> rxCompenentProvider, Provider<Preference<String>> myNameProvider,
      Provider<Preference<String>> avatarProvider, Provider<Preference<String>> prefSexProvider,
      Provider<Preference<String>> mobilePhoneProvider, Provider<Preference<String>> myHeightProvider,
      Provider<Preference<String>> myWeightProvider, Provider<Preference<String>> myBirthdayProvider) {  
    // Arguments go in the constructor's exact order; reordering either list would silently swap
    // preferences of the same type.
    return new EditDetailsActivity_MembersInjector(supertypeInjector, navigatorProvider, personalAPIProvider, rxCompenentProvider, myNameProvider, avatarProvider, prefSexProvider, mobilePhoneProvider, myHeightProvider, myWeightProvider, myBirthdayProvider);
  }
}
