/*
 * Supplies PayAPI instances by passing the Retrofit from retrofitProvider into
 * ApiModule.providePayAPI. create and the constructor only store these two collaborators; all the
 * work happens in get.
 */
package com.evdeto.di.modules;

import com.evdeto.data.api.PayAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.Retrofit;

public final class ApiModule_ProvidePayAPIFactory implements Factory<PayAPI> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePayAPIFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PayAPI get() {
    // Each call fetches a Retrofit and calls the module again. No result is cached in this class.
    PayAPI provided = module.providePayAPI(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PayAPI> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePayAPIFactory(module, retrofitProvider);
  }
}
