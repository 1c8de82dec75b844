/*
 * Dagger factory that makes the ChallengeAPI on each get, by handing the Retrofit from its
 * provider to ApiModule.provideChallengeAPI.
 */
package com.evdeto.di.modules;

import com.evdeto.data.api.ChallengeAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.Retrofit;

public final class ApiModule_ProvideChallengeAPIFactory implements Factory<ChallengeAPI> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideChallengeAPIFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChallengeAPI get() {
    // Retrofit is fetched per get, so each call to get asks the provider again rather than reusing
    // one fetched at construction.
    ChallengeAPI provided = module.provideChallengeAPI(retrofitProvider.get());
    // A null API throws, since provideChallengeAPI is not @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ChallengeAPI> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideChallengeAPIFactory(module, retrofitProvider);
  }
}
