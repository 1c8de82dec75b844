/*
 * Injects a RunSportFragment. The MyFragment injector fills what the fragment inherits from
 * MyFragment, then its navigator field gets the provider's value. Both collaborators are given
 * once, at construction.
 */
package com.evdeto.ui.module.rank;

import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.widget.MyFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RunSportFragment_MembersInjector implements MembersInjector<RunSportFragment> {
  private final MembersInjector<MyFragment> supertypeInjector;
  private final Provider<Navigator> navigatorProvider;

  public RunSportFragment_MembersInjector(MembersInjector<MyFragment> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    // With assertions disabled these lines do nothing, so a null reaches injectMembers and throws
    // there.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(RunSportFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Running the MyFragment injector first sets the base members before the subclass field.
    supertypeInjector.injectMembers(instance);
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<RunSportFragment> create(MembersInjector<MyFragment> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    return new RunSportFragment_MembersInjector(supertypeInjector, navigatorProvider);
  }
}
