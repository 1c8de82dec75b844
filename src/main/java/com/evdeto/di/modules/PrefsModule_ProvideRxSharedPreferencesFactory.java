/*
 * Turns PrefsModule.provideRxSharedPreferences into a Factory. Each get() asks the injected
 * provider for a SharedPreferences, passes it to the module and returns the wrapped
 * RxSharedPreferences. A null result is rejected.
 */
package com.evdeto.di.modules;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefsModule_ProvideRxSharedPreferencesFactory implements Factory<RxSharedPreferences> {
  private final PrefsModule module;
  private final Provider<SharedPreferences> prefsProvider;

  public PrefsModule_ProvideRxSharedPreferencesFactory(PrefsModule module, Provider<SharedPreferences> prefsProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null argument is
    // stored and fails later, at the first get().
    assert module != null;
    this.module = module;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public RxSharedPreferences get() {
    RxSharedPreferences provided = module.provideRxSharedPreferences(prefsProvider.get());
    // The module method is not marked @Nullable, so a null return becomes an immediate
    // NullPointerException instead of reaching the injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RxSharedPreferences> create(PrefsModule module, Provider<SharedPreferences> prefsProvider) {
    return new PrefsModule_ProvideRxSharedPreferencesFactory(module, prefsProvider);
  }
}
