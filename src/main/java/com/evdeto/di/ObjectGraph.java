/*
 * Builds the root Dagger graph by handing the generated builder every module that the application
 * component declares.
 */
package com.evdeto.di;

import com.evdeto.AndroidApplication;
import com.evdeto.di.components.ApplicationComponent;
import com.evdeto.di.components.DaggerApplicationComponent;
import com.evdeto.di.modules.ApiModule;
import com.evdeto.di.modules.ApplicationModule;
import com.evdeto.di.modules.DataModule;
import com.evdeto.di.modules.PrefsModule;
import com.evdeto.di.modules.UiModule;

/**
 * di class.generate graph
 */
public class ObjectGraph {

    public static ApplicationComponent create(AndroidApplication application) {
        // ApplicationModule takes the application, so it must be set before build(). Each call
        // yields a separate graph whose singleton bindings are not shared with graphs built
        // earlier.
        return DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(application))
                .uiModule(new UiModule())
                .dataModule(new DataModule())
                .apiModule(new ApiModule())
                .prefsModule(new PrefsModule())
                .build();
    }
}
