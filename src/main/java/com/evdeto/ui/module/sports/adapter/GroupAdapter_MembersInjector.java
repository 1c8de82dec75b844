/*
 * Dagger members injector for GroupAdapter. injectMembers runs the BaseAdapter supertype injector
 * and then sets the navigator field from its provider. create only wraps the constructor. Null
 * arguments are caught by the constructor's asserts only when Java assertions are enabled.
 */
package com.evdeto.ui.module.sports.adapter;

import android.widget.BaseAdapter;

import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupAdapter_MembersInjector implements MembersInjector<GroupAdapter> {
  private final MembersInjector<BaseAdapter> supertypeInjector;
  private final Provider<Navigator> navigatorProvider;

  public GroupAdapter_MembersInjector(MembersInjector<BaseAdapter> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(GroupAdapter instance) {
    // A null target throws NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class injection runs first; navigator is set only if it returns normally.
    supertypeInjector.injectMembers(instance);
    // The provider is called on every injection, so the scope of its binding decides whether
    // adapters share a Navigator.
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<GroupAdapter> create(MembersInjector<BaseAdapter> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    return new GroupAdapter_MembersInjector(supertypeInjector, navigatorProvider);
  }
}
