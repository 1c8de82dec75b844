/*
 * Injects a DisRankAdapter by first handing it to the BaseAdapter injector, then assigning
 * navigatorProvider.get() to its navigator field. create is a static factory equal to calling the
 * constructor.
 */
package com.evdeto.ui.module.rank.adapter;

import android.widget.BaseAdapter;

import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DisRankAdapter_MembersInjector implements MembersInjector<DisRankAdapter> {
  private final MembersInjector<BaseAdapter> supertypeInjector;
  private final Provider<Navigator> navigatorProvider;

  public DisRankAdapter_MembersInjector(MembersInjector<BaseAdapter> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(DisRankAdapter instance) {
    // No field is touched when the target is null; the call ends in a NullPointerException
    // instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The only order that matters is that inherited members are set before the subclass field.
    supertypeInjector.injectMembers(instance);
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<DisRankAdapter> create(MembersInjector<BaseAdapter> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    return new DisRankAdapter_MembersInjector(supertypeInjector, navigatorProvider);
  }
}
