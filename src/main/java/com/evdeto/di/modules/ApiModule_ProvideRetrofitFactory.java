/*
 * Adapts ApiModule.provideRetrofit to a Dagger provider, pulling the base URL, the API client and
 * Moshi from their providers and passing them through in that order.
 */
package com.evdeto.di.modules;

import com.squareup.moshi.Moshi;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.Retrofit;

public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;
  private final Provider<String> baseUrlProvider;
    private final Provider<OkHttpClient> clientProvider;
  private final Provider<Moshi> moshiProvider;

  /**
   * Only null checks are made here, and only when assertions are enabled. The caller decides which
   * OkHttpClient binding the client provider supplies.
   */
  public ApiModule_ProvideRetrofitFactory(ApiModule module,
                                          Provider<String> baseUrlProvider,
                                          Provider<OkHttpClient> clientProvider,
                                          Provider<Moshi> moshiProvider) {
    assert module != null;
    this.module = module;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
    assert moshiProvider != null;
    this.moshiProvider = moshiProvider;
  }

    @Override
    public Retrofit get() {
        // Every get() builds a new Retrofit from the current provider values, so single-instance
        // behaviour depends on a ScopedProvider wrapping this factory. A null result from the
        // module is turned into a NullPointerException.
        Retrofit provided = module.provideRetrofit(baseUrlProvider.get(), clientProvider.get(), moshiProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit> create(ApiModule module, Provider<String> baseUrlProvider,
                                         Provider<OkHttpClient> clientProvider,
                                         Provider<Moshi> moshiProvider) {
    return new ApiModule_ProvideRetrofitFactory(module, baseUrlProvider, clientProvider, moshiProvider);
  }
}
