/*
 * Builds and holds the object graph behind ServiceComponent. The Builder collects a ServiceModule,
 * an RxModule and an ApplicationComponent, and build() checks that all three are present.
 * initialize() then wires one provider per binding, wrapping most of them in ScopedProvider so
 * each object is created once per component instance. SportsAPI is the exception, since it is
 * fetched from the ApplicationComponent on every request. The provision methods and
 * inject(SportService) only read these providers, so nothing is built until it is first asked for.
 */
package com.evdeto.di.components;

import android.content.Context;

import com.evdeto.data.api.SportsAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.di.modules.RxModule;
import com.evdeto.di.modules.RxModule_ProvideRxComponentFactory;
import com.evdeto.di.modules.RxModule_ProvideRxErrFactory;
import com.evdeto.di.modules.ServiceModule;
import com.evdeto.di.modules.ServiceModule_ProvideBaseServiceFactory;
import com.evdeto.di.modules.ServiceModule_ProvideContextFactory;
import com.evdeto.di.modules.ServiceModule_ProvideNavigatorFactory;
import com.evdeto.services.SportService;
import com.evdeto.services.SportService_MembersInjector;
import com.evdeto.ui.components.BaseService;
import com.evdeto.ui.misc.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerServiceComponent implements ServiceComponent {
  private Provider<BaseService> provideBaseServiceProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Navigator> provideNavigatorProvider;

  private Provider<RxCompenent> provideRxComponentProvider;

  private Provider<RxErr> provideRxErrProvider;

  /**
   * This provider is not scoped, so any reuse of the SportsAPI instance comes from the application
   * component rather than from here.
   */
  private Provider<SportsAPI> provideSportAPIProvider;

  private MembersInjector<SportService> sportServiceMembersInjector;

  private DaggerServiceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Providers are assigned in dependency order because each create call reads the provider
    // fields it needs at that moment. Moving the context provider below the RxErr or Rx component
    // lines would hand those factories null.
    this.provideSportAPIProvider =
        new Factory<SportsAPI>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public SportsAPI get() {
            SportsAPI provided = applicationComponent.provideSportAPI();
            // A null from the parent component is rejected at injection time, so a null SportsAPI
            // never reaches SportService.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // ScopedProvider calls the wrapped factory on the first get() and returns that same object on
    // every later call. This keeps the context, RxErr, RxCompenent, BaseService and Navigator
    // single per component.
    this.provideContextProvider =
        ScopedProvider.create(ServiceModule_ProvideContextFactory.create(builder.serviceModule));

    this.provideRxErrProvider =
        ScopedProvider.create(
            RxModule_ProvideRxErrFactory.create(builder.rxModule, provideContextProvider));

    this.provideRxComponentProvider =
        ScopedProvider.create(
            RxModule_ProvideRxComponentFactory.create(
                builder.rxModule, provideContextProvider, provideRxErrProvider));

    // The no-op supertype injector means only the fields SportService itself declares are filled,
    // here from the SportsAPI and RxCompenent providers.
    this.sportServiceMembersInjector =
        SportService_MembersInjector.create(
            MembersInjectors.noOp(),
            provideSportAPIProvider,
            provideRxComponentProvider);

    this.provideBaseServiceProvider =
        ScopedProvider.create(ServiceModule_ProvideBaseServiceFactory.create(builder.serviceModule));

    this.provideNavigatorProvider =
        ScopedProvider.create(
            ServiceModule_ProvideNavigatorFactory.create(
                builder.serviceModule, provideContextProvider));
  }

  @Override
  public void inject(SportService service) {
    sportServiceMembersInjector.injectMembers(service);
  }

  @Override
  public BaseService provideBaseService() {
    return provideBaseServiceProvider.get();
  }

  @Override
  public Context provideContext() {
    return provideContextProvider.get();
  }

  @Override
  public Navigator provideNavigator() {
    return provideNavigatorProvider.get();
  }

  @Override
  public RxCompenent provideRxComponent() {
    return provideRxComponentProvider.get();
  }

  @Override
  public RxErr provideRxErr() {
    return provideRxErrProvider.get();
  }

  /**
   * All three setters must be called before build(). Each setter throws NullPointerException on
   * null, and build() throws IllegalStateException naming the first missing input, checked in the
   * order serviceModule, rxModule, applicationComponent.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private RxModule rxModule;

    private ServiceModule serviceModule;

    private Builder() {}

    public ServiceComponent build() {
      if (serviceModule == null) {
        throw new IllegalStateException("serviceModule must be set");
      }
      if (rxModule == null) {
        throw new IllegalStateException("rxModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerServiceComponent(this);
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      if (serviceModule == null) {
        throw new NullPointerException("serviceModule");
      }
      this.serviceModule = serviceModule;
      return this;
    }

    public Builder rxModule(RxModule rxModule) {
      if (rxModule == null) {
        throw new NullPointerException("rxModule");
      }
      this.rxModule = rxModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
