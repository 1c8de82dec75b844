/*
 * Sets the navigator of a MyFocusAdapter from a provider after the BaseAdapter injector has
 * handled the inherited members. The injector keeps only its two final collaborators, so one
 * instance may inject any number of adapters, asking the provider afresh for each.
 */
package com.evdeto.ui.module.mycenter.adapter;

import android.widget.BaseAdapter;

import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFocusAdapter_MembersInjector implements MembersInjector<MyFocusAdapter> {
  private final MembersInjector<BaseAdapter> supertypeInjector;
  private final Provider<Navigator> navigatorProvider;

  public MyFocusAdapter_MembersInjector(MembersInjector<BaseAdapter> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(MyFocusAdapter instance) {
    // Rejecting null here, before the supertype call, means no injector runs on a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<MyFocusAdapter> create(MembersInjector<BaseAdapter> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    return new MyFocusAdapter_MembersInjector(supertypeInjector, navigatorProvider);
  }
}
