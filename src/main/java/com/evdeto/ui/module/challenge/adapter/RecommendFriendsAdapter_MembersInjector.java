/*
 * Injects a RecommendFriendsAdapter by first passing it to the injector for BaseAdapter members,
 * then setting its navigator field from a Provider.
 */
package com.evdeto.ui.module.challenge.adapter;

import android.widget.BaseAdapter;

import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendFriendsAdapter_MembersInjector implements MembersInjector<RecommendFriendsAdapter> {
  private final MembersInjector<BaseAdapter> supertypeInjector;
  private final Provider<Navigator> navigatorProvider;

  public RecommendFriendsAdapter_MembersInjector(MembersInjector<BaseAdapter> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    // Nulls are caught here only with Java assertions on; a null navigator provider would
    // otherwise fail at its get() call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(RecommendFriendsAdapter instance) {
    // A null adapter throws before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A fresh get() on every call; the field is written directly, so it cannot be private.
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<RecommendFriendsAdapter> create(MembersInjector<BaseAdapter> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    return new RecommendFriendsAdapter_MembersInjector(supertypeInjector, navigatorProvider);
  }
}
