/*
 * Sets RedPackDetailsActivity's injected fields for Dagger. The constructor keeps one supertype
 * injector and three providers. injectMembers first lets the BaseActivity injector fill the
 * inherited members, then sets challengeAPI, rxCompenent and navigator from their providers.
 */
package com.evdeto.ui.module.challenge;

import com.evdeto.data.api.ChallengeAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPackDetailsActivity_MembersInjector implements MembersInjector<RedPackDetailsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ChallengeAPI> challengeAPIProvider;
  private final Provider<RxCompenent> rxCompenentProvider;
  private final Provider<Navigator> navigatorProvider;

  public RedPackDetailsActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ChallengeAPI> challengeAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider) {
    // These null checks run only when JVM assertions are enabled.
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
  public void injectMembers(RedPackDetailsActivity instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are set before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.challengeAPI = challengeAPIProvider.get();
    instance.rxCompenent = rxCompenentProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Static factory that takes the same four arguments as the constructor and passes them on
   * unchanged.
   */
  public static MembersInjector<RedPackDetailsActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ChallengeAPI> challengeAPIProvider,
      Provider<RxCompenent> rxCompenentProvider,
      Provider<Navigator> navigatorProvider) {
    return new RedPackDetailsActivity_MembersInjector(
        supertypeInjector, challengeAPIProvider, rxCompenentProvider, navigatorProvider);
  }
}
