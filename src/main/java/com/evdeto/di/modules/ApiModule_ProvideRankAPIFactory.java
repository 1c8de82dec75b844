/*
 * Hands out RankAPI objects on demand: get pulls a Retrofit from its provider and forwards it to
 * ApiModule.provideRankAPI. The Retrofit binding is therefore resolved before the module method
 * runs.
 */
package com.evdeto.di.modules;

import com.evdeto.data.api.RankAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.Retrofit;

public final class ApiModule_ProvideRankAPIFactory implements Factory<RankAPI> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideRankAPIFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RankAPI get() {
    RankAPI provided = module.provideRankAPI(retrofitProvider.get());
    // A null from the module becomes a NullPointerException here instead of reaching the injection
    // site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RankAPI> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideRankAPIFactory(module, retrofitProvider);
  }
}
