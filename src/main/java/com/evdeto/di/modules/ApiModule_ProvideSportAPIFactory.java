/*
 * Produces the SportsAPI binding through ApiModule.provideSportAPI, whose name differs from the
 * returned type. get asks retrofitProvider for a Retrofit and passes it straight to that module
 * method.
 */
package com.evdeto.di.modules;

import com.evdeto.data.api.SportsAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.Retrofit;

public final class ApiModule_ProvideSportAPIFactory implements Factory<SportsAPI> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSportAPIFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SportsAPI get() {
    SportsAPI provided = module.provideSportAPI(retrofitProvider.get());
    // Any null from provideSportAPI fails fast with a NullPointerException, so callers of get
    // never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SportsAPI> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSportAPIFactory(module, retrofitProvider);
  }
}
