/*
 * Defines the per-activity graph for services. It depends on ApplicationComponent, uses
 * ServiceModule and RxModule, exposes five shared objects, and fills SportService fields through
 * inject.
 */
package com.evdeto.di.components;

import android.content.Context;

import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.di.PerActivity;
import com.evdeto.di.modules.RxModule;
import com.evdeto.di.modules.ServiceModule;
import com.evdeto.services.SportService;
import com.evdeto.ui.components.BaseService;
import com.evdeto.ui.misc.Navigator;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
modules = {ServiceModule.class,RxModule.class})
public interface ServiceComponent {

    Context provideContext();

    Navigator provideNavigator();

    RxCompenent provideRxComponent();

    RxErr provideRxErr();

    // Must run on each SportService before its injected fields are read.
    void inject(SportService inject);

    BaseService provideBaseService();
}
