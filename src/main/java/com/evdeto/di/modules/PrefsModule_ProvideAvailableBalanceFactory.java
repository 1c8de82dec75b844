/*
 * Provides the Preference<String> returned by PrefsModule.provideAvailableBalance. It is built
 * from the RxSharedPreferences that prefsProvider yields at the moment get is called.
 */
package com.evdeto.di.modules;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefsModule_ProvideAvailableBalanceFactory implements Factory<Preference<String>> {
  private final PrefsModule module;
  private final Provider<RxSharedPreferences> prefsProvider;

  /**
   * Both arguments are stored as given. The asserts check for null only when assertions are
   * enabled; otherwise a null fails later inside get.
   */
  public PrefsModule_ProvideAvailableBalanceFactory(PrefsModule module, Provider<RxSharedPreferences> prefsProvider) {
    assert module != null;
    this.module = module;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Preference<String> get() {
    Preference<String> provided = module.provideAvailableBalance(prefsProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Preference<String>> create(PrefsModule module, Provider<RxSharedPreferences> prefsProvider) {
    return new PrefsModule_ProvideAvailableBalanceFactory(module, prefsProvider);
  }
}
