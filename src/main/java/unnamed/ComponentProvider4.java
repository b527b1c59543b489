/*
 * Builds the object graph behind API access. createFactory hands out a ComponentFactory, whose
 * create checks its inputs for null and constructs a ComponentImpl. The constructor calls
 * initialize, which wraps each input in a provider and feeds those providers into the module
 * factories. The getters then read the finished providers, so the graph is complete before any
 * getter can run.
 */
package unnamed;

import android.app.Application;

import com.squareup.moshi.Moshi;

import dagger.internal.Provider;

import java.util.Set;

public abstract class ComponentProvider4 {
    public static ApiComponent.Factory createFactory() {
        // Passes null to the marker constructor, which ignores its argument and delegates to the
        // no-argument constructor.
        return new ComponentFactory(null);
    }

    public static final class ComponentFactory implements ApiComponent.Factory {
        public ComponentFactory(SyntheticMarker marker) {
            this();
        }

        @Override
        public ApiComponent create(Application application, ApiConfig config, Set set, Scheduler2 scheduler,
                ServiceDependency serviceDependency) {
            // Only the scheduler skips this null check and may be null, which is why initialize
            // wraps it with InstanceProviders.ofNullable instead of of.
            Preconditions3.checkNotNull(application);
            Preconditions3.checkNotNull(config);
            Preconditions3.checkNotNull(set);
            Preconditions3.checkNotNull(serviceDependency);
            return new ComponentImpl(new ApiModule(), application, config, set, scheduler, serviceDependency);
        }

        public ComponentFactory() {
        }
    }

    public static final class ComponentImpl implements ApiComponent {
        public Provider applicationProvider;
        public Provider configProvider;
        public Provider serviceDependencyProvider;
        public Provider interceptorsProvider;
        public Provider schedulerInstanceProvider;
        public Provider moshiProvider;
        public Provider repositoryProvider;
        public Provider apiServiceProvider;
        public Provider schedulerProvider;
        public final ComponentImpl component = this;
        public final ApiModule module;
        /**
         * Kept as a field because getClient builds its result from it on every call.
         */
        public final Scheduler2 scheduler;

        public ComponentImpl(ApiModule module, Application application, ApiConfig config, Set set, Scheduler2 scheduler,
                ServiceDependency serviceDependency) {
            this.module = module;
            this.scheduler = scheduler;
            initialize(module, application, config, set, scheduler, serviceDependency);
        }

        @Override
        public WeatherApiService getApiService() {
            return (WeatherApiService) this.apiServiceProvider.get();
        }

        @Override
        public Moshi getMoshi() {
            return (Moshi) this.moshiProvider.get();
        }

        @Override
        public Scheduler2 getClient() {
            // Calls the module factory's provide directly with the stored scheduler, so
            // schedulerProvider is not used by this getter.
            return ApiModuleSchedulerFactory.provide(this.module, this.scheduler);
        }

        public final void initialize(ApiModule module, Application application, ApiConfig config, Set set,
                Scheduler2 scheduler, ServiceDependency serviceDependency) {
            // Order matters: every provider is assigned before a later factory receives it.
            // Swapping, say, the moshiProvider and apiServiceProvider assignments would hand a
            // null field to the service factory.
            this.applicationProvider = InstanceProviders.of(application);
            this.configProvider = InstanceProviders.of(config);
            this.repositoryProvider = ScopedProviders.scoped(
                    ApiModuleRepositoryFactory.create(module, this.applicationProvider, (Factory2) this.configProvider));
            this.interceptorsProvider = InstanceProviders.of(set);
            this.moshiProvider = ScopedProviders.scoped(ApiModuleMoshiFactory.create(module, this.interceptorsProvider));
            this.serviceDependencyProvider = InstanceProviders.of(serviceDependency);
            this.schedulerInstanceProvider = InstanceProviders.ofNullable(scheduler);
            this.schedulerProvider = ApiModuleSchedulerFactory.create(module, this.schedulerInstanceProvider);
            // Assigned last because it consumes four of the providers built above: Moshi,
            // repository, service dependency and scheduler.
            this.apiServiceProvider = ScopedProviders.scoped(ApiModuleServiceFactory.create(module, this.moshiProvider,
                    this.repositoryProvider, this.serviceDependencyProvider,
                    (ApiModuleSchedulerFactory) this.schedulerProvider));
        }
    }
}
