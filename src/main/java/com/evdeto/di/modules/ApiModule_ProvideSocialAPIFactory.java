/*
 * Bridges ApiModule.provideSocialAPI into the Factory interface. The static create and the
 * constructor store the module and the Retrofit provider, and get combines them on each request
 * for a SocialAPI.
 */
package com.evdeto.di.modules;

import com.evdeto.data.api.SocialAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.Retrofit;

public final class ApiModule_ProvideSocialAPIFactory implements Factory<SocialAPI> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSocialAPIFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Builds a fresh result per call in this order: obtain the Retrofit, call provideSocialAPI, then
   * run the null check.
   */
  @Override
  public SocialAPI get() {
    SocialAPI provided = module.provideSocialAPI(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SocialAPI> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSocialAPIFactory(module, retrofitProvider);
  }
}
