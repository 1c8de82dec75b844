/*
 * Provides the OkHttpClient built by DataModule.provideOkHttpClient, supplying the
 * AndroidApplication it needs to locate the cache directory.
 */
package com.evdeto.di.modules;

import com.evdeto.AndroidApplication;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final DataModule module;
  private final Provider<AndroidApplication> appProvider;

  public DataModule_ProvideOkHttpClientFactory(DataModule module, Provider<AndroidApplication> appProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call creates a new client and a new Cache over the same "http" directory, so sharing
    // one client relies on scoping outside this class.
    OkHttpClient provided = module.provideOkHttpClient(appProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(DataModule module, Provider<AndroidApplication> appProvider) {
    return new DataModule_ProvideOkHttpClientFactory(module, appProvider);
  }
}
