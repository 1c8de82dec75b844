/*
 * Injects a PaySuccessActivity: the BaseActivity injector fills the inherited members, then the
 * navigator field gets a value from its Provider.
 */
package com.evdeto.ui.module.challenge;

import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaySuccessActivity_MembersInjector implements MembersInjector<PaySuccessActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<Navigator> navigatorProvider;

  public PaySuccessActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    // A null argument is rejected here only when Java assertions are enabled; otherwise it is
    // stored and fails later inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(PaySuccessActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the navigator assignment so the inherited members are set first.
    supertypeInjector.injectMembers(instance);
    // get() is called again on every injection, and the field is written directly, so it must be
    // visible from this package.
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<PaySuccessActivity> create(MembersInjector<BaseActivity> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    return new PaySuccessActivity_MembersInjector(supertypeInjector, navigatorProvider);
  }
}
