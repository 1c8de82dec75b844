/*
 * Wraps ApiModule.providePersonalAPI as a Factory. The module and a Retrofit provider are held
 * from construction, and every get call resolves the Retrofit first, then asks the module for the
 * PersonalAPI.
 */
package com.evdeto.di.modules;

import com.evdeto.data.api.PersonalAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.Retrofit;

public final class ApiModule_ProvidePersonalAPIFactory implements Factory<PersonalAPI> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  /**
   * The asserts reject null collaborators only when the JVM runs with assertions enabled.
   */
  public ApiModule_ProvidePersonalAPIFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PersonalAPI get() {
    PersonalAPI provided = module.providePersonalAPI(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PersonalAPI> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePersonalAPIFactory(module, retrofitProvider);
  }
}
