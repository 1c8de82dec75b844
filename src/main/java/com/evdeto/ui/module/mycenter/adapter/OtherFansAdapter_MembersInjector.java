/*
 * Injects an OtherFansAdapter in two steps: the BaseAdapter members injector runs on the object,
 * then its navigator field is assigned from navigatorProvider. create is a static shortcut to the
 * constructor with identical arguments.
 */
package com.evdeto.ui.module.mycenter.adapter;

import android.widget.BaseAdapter;

import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherFansAdapter_MembersInjector implements MembersInjector<OtherFansAdapter> {
  private final MembersInjector<BaseAdapter> supertypeInjector;
  private final Provider<Navigator> navigatorProvider;

  public OtherFansAdapter_MembersInjector(MembersInjector<BaseAdapter> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    // These are checked only in a run with assertions enabled; otherwise nulls are accepted and
    // fail later at first use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(OtherFansAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The field is written directly, so it must stay non-private and visible from this package.
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<OtherFansAdapter> create(MembersInjector<BaseAdapter> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    return new OtherFansAdapter_MembersInjector(supertypeInjector, navigatorProvider);
  }
}
