/*
 * Gives a MonthAdapter its Navigator. After the BaseAdapter injector has run on the instance, the
 * navigator field is set from the provider fixed at construction.
 */
package com.evdeto.ui.module.rank.adapter;

import android.widget.BaseAdapter;

import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthAdapter_MembersInjector implements MembersInjector<MonthAdapter> {
  private final MembersInjector<BaseAdapter> supertypeInjector;
  private final Provider<Navigator> navigatorProvider;

  public MonthAdapter_MembersInjector(MembersInjector<BaseAdapter> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    // Only enabled assertions check for null here; otherwise the failure moves to injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(MonthAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called afresh for each injected adapter; the binding decides whether the result is
    // shared.
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<MonthAdapter> create(MembersInjector<BaseAdapter> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    return new MonthAdapter_MembersInjector(supertypeInjector, navigatorProvider);
  }
}
