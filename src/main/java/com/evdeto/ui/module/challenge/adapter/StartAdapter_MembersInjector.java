/*
 * Injects a StartAdapter: BaseAdapter members go through the supertype injector first, then the
 * navigator field is filled from its Provider.
 */
package com.evdeto.ui.module.challenge.adapter;

import android.widget.BaseAdapter;

import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartAdapter_MembersInjector implements MembersInjector<StartAdapter> {
  private final MembersInjector<BaseAdapter> supertypeInjector;
  private final Provider<Navigator> navigatorProvider;

  public StartAdapter_MembersInjector(MembersInjector<BaseAdapter> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    // The asserts reject null arguments only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(StartAdapter instance) {
    // Rejects a null adapter before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // If get() throws, the inherited members stay injected and navigator keeps its old value.
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<StartAdapter> create(MembersInjector<BaseAdapter> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    return new StartAdapter_MembersInjector(supertypeInjector, navigatorProvider);
  }
}
