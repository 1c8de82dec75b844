/*
 * Completes injection of a DayAdapter. injectMembers defers to the BaseAdapter injector for
 * inherited members, then writes the provider's Navigator into the adapter.
 */
package com.evdeto.ui.module.rank.adapter;

import android.widget.BaseAdapter;

import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DayAdapter_MembersInjector implements MembersInjector<DayAdapter> {
  private final MembersInjector<BaseAdapter> supertypeInjector;
  private final Provider<Navigator> navigatorProvider;

  public DayAdapter_MembersInjector(MembersInjector<BaseAdapter> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    // These are assert-based checks, active only when assertions are enabled; a null that slips
    // through throws at the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(DayAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Whether every DayAdapter shares one Navigator depends on the binding behind the provider.
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<DayAdapter> create(MembersInjector<BaseAdapter> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    return new DayAdapter_MembersInjector(supertypeInjector, navigatorProvider);
  }
}
