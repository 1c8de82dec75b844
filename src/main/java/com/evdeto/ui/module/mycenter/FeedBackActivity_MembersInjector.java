/*
 * Dagger members injector that fills FeedBackActivity's injected fields. It is built with the
 * BaseActivity injector and one provider per field. injectMembers rejects null, then runs the
 * BaseActivity injection first so inherited fields are set. It then assigns rxCompenent and
 * personalAPI from their providers, asking each provider again on every call.
 */
package com.evdeto.ui.module.mycenter;

import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.components.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackActivity_MembersInjector implements MembersInjector<FeedBackActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<PersonalAPI> personalAPIProvider;

  public FeedBackActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<PersonalAPI> personalAPIProvider) {  
    // These checks only run when JVM assertions are enabled. Otherwise a null argument is stored
    // and only fails later, when it is first used.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert personalAPIProvider != null;
    this.personalAPIProvider = personalAPIProvider;
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's fields are injected before this class's own, matching Java's order of
    // initialisation.
    supertypeInjector.injectMembers(instance);
    instance.rxCompenent = rxCompenentProvider.get();
    instance.personalAPI = personalAPIProvider.get();
  }

  /**
   * Static factory that returns a new injector over the given injector and providers.
   */
  public static MembersInjector<FeedBackActivity> create(MembersInjector<BaseActivity> supertypeInjector,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<PersonalAPI> personalAPIProvider) {  
    return new FeedBackActivity_MembersInjector(supertypeInjector, rxCompenentProvider, personalAPIProvider);
  }
}
