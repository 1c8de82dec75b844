/*
 * Resolves PostExecutionThread by obtaining a UIThread from uiThreadProvider and handing it to
 * ApplicationModule.providePostExecutionThread. That method returns the same object under the
 * interface type.
 */
package com.evdeto.di.modules;

import com.evdeto.util.UIThread;
import com.evdeto.util.executor.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePostExecutionThreadFactory implements Factory<PostExecutionThread> {
  private final ApplicationModule module;
  private final Provider<UIThread> uiThreadProvider;

  public ApplicationModule_ProvidePostExecutionThreadFactory(ApplicationModule module, Provider<UIThread> uiThreadProvider) {
    assert module != null;
    this.module = module;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public PostExecutionThread get() {
    // The UIThread is fetched on every call. Whether callers share one instance depends on
    // uiThreadProvider and on any scoping wrapped around this factory, not on this class.
    PostExecutionThread provided = module.providePostExecutionThread(uiThreadProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PostExecutionThread> create(ApplicationModule module, Provider<UIThread> uiThreadProvider) {
    return new ApplicationModule_ProvidePostExecutionThreadFactory(module, uiThreadProvider);
  }
}
