/*
 * Dagger members injector for ZanAdapter. injectMembers first runs the BaseAdapter supertype
 * injector on the instance and then sets its navigator field from the provider. create only wraps
 * the constructor. The constructor checks its arguments with assert, so a null injector or
 * provider is rejected only when Java assertions are enabled.
 */
package com.evdeto.ui.module.rank.adapter;

import android.widget.BaseAdapter;

import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZanAdapter_MembersInjector implements MembersInjector<ZanAdapter> {
  private final MembersInjector<BaseAdapter> supertypeInjector;
  private final Provider<Navigator> navigatorProvider;

  public ZanAdapter_MembersInjector(MembersInjector<BaseAdapter> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(ZanAdapter instance) {
    // A null instance fails here, before the supertype injector or the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the subclass field, so they are already set when
    // navigator is assigned.
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injection. Whether each adapter gets a shared or a new
    // Navigator depends on how the provider is bound.
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<ZanAdapter> create(MembersInjector<BaseAdapter> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    return new ZanAdapter_MembersInjector(supertypeInjector, navigatorProvider);
  }
}
