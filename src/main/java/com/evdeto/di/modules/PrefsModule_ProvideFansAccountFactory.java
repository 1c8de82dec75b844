/*
 * Produces a Preference<Integer> by passing the RxSharedPreferences from prefsProvider to
 * PrefsModule.provideFansAccount. Most of the other preference factories here yield String
 * preferences instead.
 */
package com.evdeto.di.modules;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefsModule_ProvideFansAccountFactory implements Factory<Preference<Integer>> {
  private final PrefsModule module;
  private final Provider<RxSharedPreferences> prefsProvider;

  public PrefsModule_ProvideFansAccountFactory(PrefsModule module, Provider<RxSharedPreferences> prefsProvider) {
    assert module != null;
    this.module = module;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Preference<Integer> get() {
    // Calls the module on each request; a null Preference ends in a NullPointerException instead
    // of being injected.
    Preference<Integer> provided = module.provideFansAccount(prefsProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Preference<Integer>> create(PrefsModule module, Provider<RxSharedPreferences> prefsProvider) {
    return new PrefsModule_ProvideFansAccountFactory(module, prefsProvider);
  }
}
