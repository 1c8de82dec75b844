/*
 * Injects a StopGroupAdapter. The BaseAdapter injector handles the base part of the object, after
 * which the adapter's navigator field receives the value of navigatorProvider.get().
 */
package com.evdeto.ui.module.mycenter.adapter;

import android.widget.BaseAdapter;

import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StopGroupAdapter_MembersInjector implements MembersInjector<StopGroupAdapter> {
  private final MembersInjector<BaseAdapter> supertypeInjector;
  private final Provider<Navigator> navigatorProvider;

  /**
   * Both arguments are kept for the injector's lifetime and reused by every injectMembers call.
   */
  public StopGroupAdapter_MembersInjector(MembersInjector<BaseAdapter> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(StopGroupAdapter instance) {
    if (instance == null) {
      // A null adapter fails fast here, before any member is written.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<StopGroupAdapter> create(MembersInjector<BaseAdapter> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    return new StopGroupAdapter_MembersInjector(supertypeInjector, navigatorProvider);
  }
}
