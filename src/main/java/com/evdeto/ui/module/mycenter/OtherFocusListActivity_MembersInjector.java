/*
 * Fills the activity's four injected fields, each from its own provider, after the base activity's
 * injection. The constructor and create take the same five dependencies in the same order. The
 * constructor's non-null asserts are checked only when Java assertions are enabled.
 */
package com.evdeto.ui.module.mycenter;

import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherFocusListActivity_MembersInjector
    implements MembersInjector<OtherFocusListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RxErr> rxErrProvider;
  private final Provider<PersonalAPI> personalAPIProvider;

  public OtherFocusListActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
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
  public void injectMembers(OtherFocusListActivity instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection; whether it returns a shared instance depends on the
    // provider.
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.rxErr = rxErrProvider.get();
    instance.personalAPI = personalAPIProvider.get();
  }

  /**
   * Static factory, equivalent to calling the constructor with the same arguments.
   */
  public static MembersInjector<OtherFocusListActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider,
      Provider<RxErr> rxErrProvider,
      Provider<PersonalAPI> personalAPIProvider) {
    return new OtherFocusListActivity_MembersInjector(
        supertypeInjector,
        rxCompenentProvider,
        navigatorProvider,
        rxErrProvider,
        personalAPIProvider);
  }
}
