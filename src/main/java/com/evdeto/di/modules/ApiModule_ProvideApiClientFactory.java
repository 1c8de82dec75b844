/*
 * Adapts ApiModule.provideApiClient to a Dagger provider, resolving the base client and the cookie
 * handler from their providers on every get().
 */
package com.evdeto.di.modules;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

import java.net.CookieHandler;

import javax.inject.Provider;

public final class ApiModule_ProvideApiClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

    private final Provider<OkHttpClient> clientProvider;

    private final Provider<CookieHandler> cookieHandlerProvider;

  public ApiModule_ProvideApiClientFactory(
          ApiModule module,
          Provider<OkHttpClient> clientProvider,
          Provider<CookieHandler> cookieHandlerProvider) {
    // These asserts run only with assertions enabled; otherwise a null argument surfaces later as
    // a NullPointerException inside get().
    assert module != null;
    this.module = module;
      assert clientProvider != null;
      this.clientProvider = clientProvider;
      assert cookieHandlerProvider != null;
      this.cookieHandlerProvider = cookieHandlerProvider;
  }

    /**
     * The factory is unscoped, so each call produces a new clone unless a ScopedProvider wraps it.
     * A null result from the module becomes a NullPointerException.
     */
    @Override
    public OkHttpClient get() {
        OkHttpClient provided = module.provideApiClient(clientProvider.get(), cookieHandlerProvider.get());

    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

    public static Factory<OkHttpClient> create(
            ApiModule module,
            Provider<OkHttpClient> clientProvider,
            Provider<CookieHandler> cookieHandlerProvider) {
    return new ApiModule_ProvideApiClientFactory(module, clientProvider, cookieHandlerProvider);
  }
}
