/*
 * Dagger factory that builds a Navigator on each get, by pulling the Activity from its provider
 * and passing it to ActivityModule.provideNavigator.
 */
package com.evdeto.di.modules;

import android.app.Activity;

import com.evdeto.ui.misc.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final ActivityModule module;
  private final Provider<Activity> activityProvider;

  public ActivityModule_ProvideNavigatorFactory(ActivityModule module, Provider<Activity> activityProvider) {
    // These null checks run only with assertions enabled.
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public Navigator get() {
    // The Activity is fetched at get time, not at construction, so the provider is only consulted
    // when a Navigator is asked for.
    Navigator provided = module.provideNavigator(activityProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Navigator> create(ActivityModule module, Provider<Activity> activityProvider) {
    return new ActivityModule_ProvideNavigatorFactory(module, activityProvider);
  }
}
