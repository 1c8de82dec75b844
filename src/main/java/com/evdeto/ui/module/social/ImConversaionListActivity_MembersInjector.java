/*
 * Dagger members injector for ImConversaionListActivity. injectMembers runs the BaseActivity
 * supertype injector and then sets personalAPI, rxCompenent and navigator from their providers, in
 * that order. The activity triggers this from onCreate through getActivityGraph().inject, before
 * it uses any of these fields. create only forwards to the constructor. The constructor's null
 * checks are asserts, so a null provider is caught there only with Java assertions enabled.
 */
package com.evdeto.ui.module.social;

import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImConversaionListActivity_MembersInjector implements MembersInjector<ImConversaionListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PersonalAPI> personalAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<Navigator> navigatorProvider;

  public ImConversaionListActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<PersonalAPI> personalAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert personalAPIProvider != null;
    this.personalAPIProvider = personalAPIProvider;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(ImConversaionListActivity instance) {
    // A null activity throws before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity's members are injected first, then the three subclass fields.
    supertypeInjector.injectMembers(instance);
    // Each field gets one get() call per injection. If a later get() throws, the fields before it
    // stay set and the ones after it stay null.
    instance.personalAPI = personalAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Parameter order matches the constructor and the order in which injectMembers assigns the
   * fields.
   */
  public static MembersInjector<ImConversaionListActivity> create(MembersInjector<BaseActivity> supertypeInjector,
      Provider<PersonalAPI> personalAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider) {
    return new ImConversaionListActivity_MembersInjector(supertypeInjector, personalAPIProvider, rxCompenentProvider, navigatorProvider);
  }
}
