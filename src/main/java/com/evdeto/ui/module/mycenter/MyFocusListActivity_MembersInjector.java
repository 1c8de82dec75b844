/*
 * Fills a focus activity's four injected fields from their providers, after the base activity's
 * members. The static create method builds the injector from the same providers.
 */
package com.evdeto.ui.module.mycenter;

import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFocusListActivity_MembersInjector implements MembersInjector<MyFocusListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RxErr> rxErrProvider;
  private final Provider<PersonalAPI> personalAPIProvider;

  /**
   * The asserts check for null arguments only when assertions are enabled at run time.
   */
  public MyFocusListActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider,
      Provider<RxErr> rxErrProvider,
      Provider<PersonalAPI> personalAPIProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert rxErrProvider != null;
    this.rxErrProvider = rxErrProvider;
    assert personalAPIProvider != null;
    this.personalAPIProvider = personalAPIProvider;
  }

  @Override
  public void injectMembers(MyFocusListActivity instance) {
    // A null activity fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members first, then each field from a fresh get() on its provider.
    supertypeInjector.injectMembers(instance);
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.rxErr = rxErrProvider.get();
    instance.personalAPI = personalAPIProvider.get();
  }

  /**
   * Factory that passes its arguments straight to the constructor.
   */
  public static MembersInjector<MyFocusListActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<RxCompenent> rxCompenentProvider, Provider<Navigator> navigatorProvider, Provider<RxErr> rxErrProvider, Provider<PersonalAPI> personalAPIProvider) {  
      return new MyFocusListActivity_MembersInjector(supertypeInjector, rxCompenentProvider, navigatorProvider, rxErrProvider, personalAPIProvider);
  }
}
