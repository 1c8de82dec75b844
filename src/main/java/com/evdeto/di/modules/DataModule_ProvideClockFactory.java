/*
 * Provides a Clock through DataModule.provideClock, which returns Clock.systemDefaultZone(). Times
 * it gives use the device's default zone as read when that clock is made.
 */
package com.evdeto.di.modules;

import dagger.internal.Factory;

import org.threeten.bp.Clock;

public final class DataModule_ProvideClockFactory implements Factory<Clock> {
  private final DataModule module;

  public DataModule_ProvideClockFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Clock get() {
    Clock provided = module.provideClock();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Clock> create(DataModule module) {
    return new DataModule_ProvideClockFactory(module);
  }
}
