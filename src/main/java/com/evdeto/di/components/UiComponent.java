/*
 * Declares a per-activity component over UiModule that exposes no methods.
 */
package com.evdeto.di.components;

import com.evdeto.di.PerActivity;
import com.evdeto.di.modules.UiModule;

import dagger.Component;

@PerActivity
@Component(modules = UiModule.class)
public  interface UiComponent {

}
