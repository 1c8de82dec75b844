/*
 * Adapts DataModule.provideCookieHandler to a Dagger provider, building a CookieHandler from the
 * stored sid preference.
 */
package com.evdeto.di.modules;

import com.f2prateek.rx.preferences.Preference;

import dagger.internal.Factory;

import java.net.CookieHandler;

import javax.inject.Provider;

public final class DataModule_ProvideCookieHandlerFactory implements Factory<CookieHandler> {
  private final DataModule module;

  /**
   * Supplies the preference wrapper for the sid entry rather than a string value.
   */
  private final Provider<Preference<String>> sidProvider;

  public DataModule_ProvideCookieHandlerFactory(
    DataModule module, Provider<Preference<String>> sidProvider) {
    assert module != null;
    this.module = module;
      assert sidProvider != null;
      this.sidProvider = sidProvider;
  }

    /**
     * This factory is unscoped. Each call reads the sid preference provider again and asks the
     * module for a handler, throwing NullPointerException if the module returns null.
     */
    @Override
    public CookieHandler get() {
        CookieHandler provided = module.provideCookieHandler(sidProvider.get());
        if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CookieHandler> create(
          DataModule module, Provider<Preference<String>> sidProvider) {
    return new DataModule_ProvideCookieHandlerFactory(module, sidProvider);
  }
}
