/*
 * Fills the injected field of AndroidApplication for Dagger. injectMembers first runs the injector
 * for the Application supertype, then sets viewOnLifecycle from its provider.
 */
package com.evdeto;

import android.app.Application;

import com.evdeto.ui.misc.ViewOnLifecycle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AndroidApplication_MembersInjector implements MembersInjector<AndroidApplication> {
  private final MembersInjector<Application> supertypeInjector;
  private final Provider<ViewOnLifecycle> viewOnLifecycleProvider;

  public AndroidApplication_MembersInjector(MembersInjector<Application> supertypeInjector,
      Provider<ViewOnLifecycle> viewOnLifecycleProvider) {
    // These null checks run only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert viewOnLifecycleProvider != null;
    this.viewOnLifecycleProvider = viewOnLifecycleProvider;
  }

  @Override
  public void injectMembers(AndroidApplication instance) {
    // A null target fails at once rather than partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's members are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.viewOnLifecycle = viewOnLifecycleProvider.get();
  }

  public static MembersInjector<AndroidApplication> create(MembersInjector<Application> supertypeInjector,
      Provider<ViewOnLifecycle> viewOnLifecycleProvider) {
    return new AndroidApplication_MembersInjector(supertypeInjector, viewOnLifecycleProvider);
  }
}
