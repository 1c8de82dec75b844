/*
 * Fills the injected fields of GroupDetailsActivity. The constructor stores the BaseActivity
 * injector and one provider per field. injectMembers rejects a null instance, injects the base
 * members first, and then assigns challengeAPI, rxCompenent and navigator from their providers'
 * get(). create only forwards its arguments to the constructor.
 */
package com.evdeto.ui.module.challenge;

import com.evdeto.data.api.ChallengeAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupDetailsActivity_MembersInjector
    implements MembersInjector<GroupDetailsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ChallengeAPI> challengeAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<Navigator> navigatorProvider;

  public GroupDetailsActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ChallengeAPI> challengeAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider) {
    // These null checks run only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert challengeAPIProvider != null;
    this.challengeAPIProvider = challengeAPIProvider;
    assert rxCompenentProvider != null;
    this.rxCompenentProvider = rxCompenentProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(GroupDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are filled first, so the BaseActivity fields are set before those of the
    // subclass.
    supertypeInjector.injectMembers(instance);
    instance.challengeAPI = challengeAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<GroupDetailsActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ChallengeAPI> challengeAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider) {
    return new GroupDetailsActivity_MembersInjector(
        supertypeInjector, challengeAPIProvider, rxCompenentProvider, navigatorProvider);
  }
}
