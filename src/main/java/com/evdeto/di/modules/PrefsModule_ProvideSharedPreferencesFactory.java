/*
 * Adapts PrefsModule.provideSharedPreferences into a Factory. get() obtains the AndroidApplication
 * from appProvider, lets the module derive a SharedPreferences from it and returns that, never
 * null.
 */
package com.evdeto.di.modules;

import android.content.SharedPreferences;

import com.evdeto.AndroidApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefsModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final PrefsModule module;
  private final Provider<AndroidApplication> appProvider;

  public PrefsModule_ProvideSharedPreferencesFactory(PrefsModule module, Provider<AndroidApplication> appProvider) {
    // Null checks are plain asserts, so they vanish unless the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    // The application is fetched afresh from its provider on each call, and nothing is cached in
    // this class.
    SharedPreferences provided = module.provideSharedPreferences(appProvider.get());
    // The module's method is not @Nullable, so null here throws before any caller sees it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SharedPreferences> create(PrefsModule module, Provider<AndroidApplication> appProvider) {
    return new PrefsModule_ProvideSharedPreferencesFactory(module, appProvider);
  }
}
