/*
 * Sets up an UnStartGroupAdapter by running the BaseAdapter members injector on it, then assigning
 * its navigator from navigatorProvider. create builds the injector with the same two arguments as
 * the constructor.
 */
package com.evdeto.ui.module.mycenter.adapter;

import android.widget.BaseAdapter;

import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnStartGroupAdapter_MembersInjector implements MembersInjector<UnStartGroupAdapter> {
  private final MembersInjector<BaseAdapter> supertypeInjector;
  private final Provider<Navigator> navigatorProvider;

  /**
   * The constructor takes the supertype injector first and the provider second; the asserts check
   * them only when assertions are on.
   */
  public UnStartGroupAdapter_MembersInjector(MembersInjector<BaseAdapter> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(UnStartGroupAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again rather than caching an earlier Navigator.
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<UnStartGroupAdapter> create(MembersInjector<BaseAdapter> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    return new UnStartGroupAdapter_MembersInjector(supertypeInjector, navigatorProvider);
  }
}
