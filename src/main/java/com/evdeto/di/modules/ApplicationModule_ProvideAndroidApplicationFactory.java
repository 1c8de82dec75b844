/*
 * Exposes the application object held by ApplicationModule through a Factory. get reads it from
 * provideAndroidApplication on every call.
 */
package com.evdeto.di.modules;

import com.evdeto.AndroidApplication;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideAndroidApplicationFactory implements Factory<AndroidApplication> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAndroidApplicationFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AndroidApplication get() {
    AndroidApplication provided = module.provideAndroidApplication();
    // Trips when ApplicationModule was built with a null application, because the module returns
    // its field unchanged.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AndroidApplication> create(ApplicationModule module) {
    return new ApplicationModule_ProvideAndroidApplicationFactory(module);
  }
}
