/*
 * Builds a dependency component from six activity-level objects and exposes one dependency
 * container made from them. createBuilder returns a builder whose build method rejects any null
 * argument and then constructs ComponentImpl with a new EntitySelectionFactory. The constructor
 * wraps each argument in an instance provider and feeds those providers to
 * ActivityDependenciesFactory. getDependencies reads the result through the scoped provider.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.activity.ComponentActivity;

import dagger.internal.Provider;

public abstract class ComponentFactoryHolder {

    public static ComponentFactory.Builder createBuilder() {
        return new ComponentBuilderFactory(null);
    }

    public static final class ComponentBuilderFactory implements ComponentFactory.Builder {
        public ComponentBuilderFactory() {
        }

        /**
         * The argument is ignored; createBuilder passes null here, and the result is the same as
         * from the no-argument constructor.
         */
        public ComponentBuilderFactory(SyntheticAccess syntheticAccess) {
            this();
        }

        @Override
        public ComponentFactory build(ComponentActivity activity, AppComponent lifecycleOwner, NavigatorDependency navigator, AnalyticsCache analytics, SharedPreferences preferences, ResourceStrings resourceStrings) {
            // Each argument is checked before any provider is created, so a null is rejected here
            // rather than on a later get().
            Preconditions3.checkNotNull(activity);
            Preconditions3.checkNotNull(lifecycleOwner);
            Preconditions3.checkNotNull(navigator);
            Preconditions3.checkNotNull(analytics);
            Preconditions3.checkNotNull(preferences);
            Preconditions3.checkNotNull(resourceStrings);
            return new ComponentImpl(new EntitySelectionFactory(), activity, lifecycleOwner, navigator, analytics, preferences, resourceStrings);
        }
    }

    public static final class ComponentImpl implements ComponentFactory {
        public Provider activityProvider;
        public final ComponentImpl component;
        public Provider lifecycleOwnerProvider;
        public Provider navigatorProvider;
        public Provider analyticsProvider;
        public Provider preferencesProvider;
        public Provider applicationProvider;
        public Provider dependenciesProvider;

        public ComponentImpl(EntitySelectionFactory entitySelectionFactory, ComponentActivity activity, AppComponent lifecycleOwner, NavigatorDependency navigator, AnalyticsCache analytics, SharedPreferences preferences, ResourceStrings resourceStrings) {
            // component always refers to this instance, and it is assigned before initialize runs.
            this.component = this;
            initialize(entitySelectionFactory, activity, lifecycleOwner, navigator, analytics, preferences, resourceStrings);
        }

        /**
         * Called once, from the constructor; the providers must exist before the dependencies
         * factory is created, because that factory receives them as arguments.
         */
        public final void initialize(final EntitySelectionFactory entitySelectionFactory, final ComponentActivity activity, final AppComponent lifecycleOwner, final NavigatorDependency navigator, final AnalyticsCache analytics, final SharedPreferences preferences, final ResourceStrings resourceStrings) {
            this.activityProvider = InstanceProviders.of(activity);
            this.lifecycleOwnerProvider = InstanceProviders.of(lifecycleOwner);
            this.navigatorProvider = InstanceProviders.of(navigator);
            this.analyticsProvider = InstanceProviders.of(analytics);
            this.preferencesProvider = InstanceProviders.of(preferences);
            // The resource strings provider is stored in applicationProvider and also cast to
            // ValueFactory, which requires InstanceProviders.of to return that type for this call.
            ValueFactory resourceStringsFactory = (ValueFactory) (this.applicationProvider = InstanceProviders.of(resourceStrings));
            // The factory is wrapped by ScopedProvider.asProvider, so every call to
            // getDependencies goes through that wrapper.
            this.dependenciesProvider = ScopedProvider.asProvider(ActivityDependenciesFactory.create(entitySelectionFactory, this.activityProvider, this.lifecycleOwnerProvider, this.navigatorProvider, this.analyticsProvider, this.preferencesProvider, resourceStringsFactory));
        }

        @Override
        public DependencyContainer getDependencies() {
            // The cast requires the factory to produce a DependencyContainer.
            return (DependencyContainer) this.dependenciesProvider.get();
        }
    }
}
