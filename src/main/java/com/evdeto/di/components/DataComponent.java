/*
 * Declares a singleton-scoped component over the data, API, Rx and preference modules that exposes
 * no provision or inject methods.
 */
package com.evdeto.di.components;

import com.evdeto.di.modules.ApiModule;
import com.evdeto.di.modules.DataModule;
import com.evdeto.di.modules.PrefsModule;
import com.evdeto.di.modules.RxModule;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {DataModule.class, ApiModule.class,RxModule.class, PrefsModule.class})
@Singleton
public interface DataComponent {
}
