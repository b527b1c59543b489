/*
 * Builds an ActivityComponent each time get() is called. It reads the activity, a Dependency2, the
 * app component and a client factory from their providers and hands them to the module's
 * createController. The static provideComponent does the same work without providers. It passes
 * the controller through Preconditions3.checkNotNull and then casts the result to
 * ActivityComponent.
 */
package unnamed;

import android.app.Activity;

import dagger.internal.Provider;

public final class ActivityComponentFactory implements Factory2 {
    public final ActivityLauncher2 module;
    public final Provider activityProvider;
    public final Provider dependencyProvider;
    public final Provider appComponentProvider;
    public final Provider clientFactoryProvider;

    public ActivityComponentFactory(ActivityLauncher2 module, Provider activityProvider, Provider dependencyProvider, Provider appComponentProvider, Provider clientFactoryProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.dependencyProvider = dependencyProvider;
        this.appComponentProvider = appComponentProvider;
        this.clientFactoryProvider = clientFactoryProvider;
    }

    @Override
    public ActivityComponent get() {
        ActivityLauncher2 activityLauncher2 = this.module;
        // Nothing is cached here, so each get() call queries all four providers again and calls
        // createController again.
        Object obj = this.activityProvider.get();
        Object obj2 = this.dependencyProvider.get();
        Object obj3 = this.appComponentProvider.get();
        Object obj4 = this.clientFactoryProvider.get();
        // The untyped provider values are cast on this line, so a provider that returns the wrong
        // type fails here with a ClassCastException.
        return provideComponent(activityLauncher2, (Activity) obj, (Dependency2) obj2, (AppComponent3) obj3, (ClientFactory) obj4);
    }

    public static ActivityComponentFactory create(ActivityLauncher2 module, Provider activityProvider, Provider dependencyProvider, Provider appComponentProvider, Provider clientFactoryProvider) {
        return new ActivityComponentFactory(module, activityProvider, dependencyProvider, appComponentProvider, clientFactoryProvider);
    }

    public static ActivityComponent provideComponent(ActivityLauncher2 instance, Activity activity, Dependency2 dependency, AppComponent3 appComponent, ClientFactory clientFactory) {
        Object objE = Preconditions3.checkNotNull(instance.createController(activity, dependency, appComponent, clientFactory));
        return (ActivityComponent) objE;
    }
}
