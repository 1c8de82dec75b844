/*
 * Declares an unscoped component over RxModule that exposes no methods.
 */
package com.evdeto.di.components;

import com.evdeto.di.modules.RxModule;

import dagger.Component;

@Component(modules = RxModule.class)
public interface RxComponent {

}
