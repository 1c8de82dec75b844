/*
 * Fills the injected fields of a SearchActivity from six providers. The BaseActivity injector runs
 * first. Then socialAPI, rxCompenent, navigator, personalAPI and rxErr are each set from their own
 * provider, so every injectMembers call asks each provider again. create is a static factory that
 * builds the same object the constructor does.
 */
package com.evdeto.ui.module.challenge;

import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.SocialAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SocialAPI> socialAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<PersonalAPI> personalAPIProvider;
  private final Provider<RxErr> rxErrProvider;

  public SearchActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<SocialAPI> socialAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PersonalAPI> personalAPIProvider,
      Provider<RxErr> rxErrProvider) {  
    // These asserts catch a null provider only when the JVM runs with assertions enabled.
    // Otherwise the null is stored and fails later with a NullPointerException inside
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert socialAPIProvider != null;
    this.socialAPIProvider = socialAPIProvider;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert personalAPIProvider != null;
    this.personalAPIProvider = personalAPIProvider;
    assert rxErrProvider != null;
    this.rxErrProvider = rxErrProvider;
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // A null activity is rejected before any provider is called, so no provider work is done for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the SearchActivity fields, so whatever BaseActivity
    // receives is already set when these five are assigned.
    supertypeInjector.injectMembers(instance);
    instance.socialAPI = socialAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.personalAPI = personalAPIProvider.get();
    instance.rxErr = rxErrProvider.get();
  }

  public static MembersInjector<SearchActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SocialAPI> socialAPIProvider, Provider<RxCompenent> rxCompenentProvider, Provider<Navigator> navigatorProvider, Provider<PersonalAPI> personalAPIProvider, Provider<RxErr> rxErrProvider) {  
      return new SearchActivity_MembersInjector(supertypeInjector, socialAPIProvider, rxCompenentProvider, navigatorProvider, personalAPIProvider, rxErrProvider);
  }
}
