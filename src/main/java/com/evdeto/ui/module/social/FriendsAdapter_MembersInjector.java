/*
 * Dagger members injector for FriendsAdapter. injectMembers runs the BaseAdapter supertype
 * injector and then fills the navigator field from its provider. create only wraps the
 * constructor. The constructor's null checks are asserts, so they take effect only with Java
 * assertions enabled.
 */
package com.evdeto.ui.module.social;

import android.widget.BaseAdapter;

import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsAdapter_MembersInjector implements MembersInjector<FriendsAdapter> {
  private final MembersInjector<BaseAdapter> supertypeInjector;
  private final Provider<Navigator> navigatorProvider;

  public FriendsAdapter_MembersInjector(MembersInjector<BaseAdapter> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(FriendsAdapter instance) {
    // Rejects a null target before the supertype injector or the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members come first; the subclass field below is set only after the base injection
    // returns without throwing.
    supertypeInjector.injectMembers(instance);
    // One get() per injected adapter. Whether it returns the same instance each time depends on
    // the provider's binding.
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<FriendsAdapter> create(MembersInjector<BaseAdapter> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    return new FriendsAdapter_MembersInjector(supertypeInjector, navigatorProvider);
  }
}
