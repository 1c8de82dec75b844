/*
 * Declares a singleton-scoped component over PrefsModule with no provision or inject methods.
 */
package com.evdeto.di.components;

import com.evdeto.di.modules.PrefsModule;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = PrefsModule.class)
@Singleton
public interface PrefsComponent {
}
