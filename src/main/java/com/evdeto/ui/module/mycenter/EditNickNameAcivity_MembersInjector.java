/*
 * Injects the RxCompenent and PersonalAPI fields of EditNickNameAcivity after the BaseActivity
 * injector has filled the inherited ones; create builds an instance from the base injector and the
 * two providers.
 */
package com.evdeto.ui.module.mycenter;

import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.components.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditNickNameAcivity_MembersInjector implements MembersInjector<EditNickNameAcivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<PersonalAPI> personalAPIProvider;

  public EditNickNameAcivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<RxCompenent> rxCompenentProvider, Provider<PersonalAPI> personalAPIProvider) {  
    // Null providers are caught here only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert personalAPIProvider != null;
    this.personalAPIProvider = personalAPIProvider;
  }

  @Override public void injectMembers(EditNickNameAcivity instance) {
    // Throws for a null activity before touching any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each provider is asked once per injectMembers call, so injecting the same activity twice
    // replaces both fields.
    instance.rxCompenent = rxCompenentProvider.get();
    instance.personalAPI = personalAPIProvider.get();
  }

  public static MembersInjector<EditNickNameAcivity> create(MembersInjector<BaseActivity> supertypeInjector,
      Provider<RxCompenent> rxCompenentProvider, Provider<PersonalAPI> personalAPIProvider) {  
    return new EditNickNameAcivity_MembersInjector(supertypeInjector, rxCompenentProvider, personalAPIProvider);
  }
}
