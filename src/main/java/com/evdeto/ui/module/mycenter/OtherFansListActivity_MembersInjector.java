/*
 * Fills OtherFansListActivity's four injected fields from Dagger providers after the BaseActivity
 * injector has filled the inherited ones. create is the static factory for this injector, and the
 * constructor stores the injector and providers it is given. Each time injectMembers runs, it
 * calls get() on every provider, so what each field receives depends on that provider's binding.
 */
package com.evdeto.ui.module.mycenter;

import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherFansListActivity_MembersInjector implements MembersInjector<OtherFansListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PersonalAPI> personalAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<RxErr> rxErrProvider;
  private final Provider<Navigator> navigatorProvider;

  public OtherFansListActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PersonalAPI> personalAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<RxErr> rxErrProvider,
      Provider<Navigator> navigatorProvider) {  
    // These asserts run only when JVM assertions are enabled; otherwise a null provider shows up
    // as a NullPointerException at the first injection.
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
  }

  @Override
  public void injectMembers(OtherFansListActivity instance) {
    // A null activity is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.personalAPI = personalAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.rxErr = rxErrProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<OtherFansListActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PersonalAPI> personalAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<RxErr> rxErrProvider,
      Provider<Navigator> navigatorProvider) {  
    return new OtherFansListActivity_MembersInjector(
        supertypeInjector, personalAPIProvider, rxCompenentProvider, rxErrProvider, navigatorProvider);
  }
}
