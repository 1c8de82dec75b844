package com.evdeto.di.components;

import com.evdeto.di.modules.ApiModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * api  组件  暂时不用.
 */
@Singleton
@Component(modules = ApiModule.class)
public interface ApiComponent {
}
