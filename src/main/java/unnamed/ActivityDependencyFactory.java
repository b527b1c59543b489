/*
 * Dagger-style factory that produces a LoadingListener. Each get() pulls a BaseBindingFragment and
 * an AppCompatActivity from the two providers and hands both to the module's createListener.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Provider;

public final class ActivityDependencyFactory implements Factory2 {
    public final ActivityModule module;
    public final Provider<BaseBindingFragment> paramsProvider;
    public final Provider<AppCompatActivity> activityProvider;

    public ActivityDependencyFactory(ActivityModule module, Provider<BaseBindingFragment> provider, Provider<AppCompatActivity> provider2) {
        this.module = module;
        this.paramsProvider = provider;
        this.activityProvider = provider2;
    }

    public static ActivityDependencyFactory create(ActivityModule module, Provider<BaseBindingFragment> provider, Provider<AppCompatActivity> provider2) {
        return new ActivityDependencyFactory(module, provider, provider2);
    }

    /**
     * The static form lets generated code build the listener without a factory instance. The
     * module's result is passed through checkNotNullFromProvides before it is returned.
     */
    public static LoadingListener provideDependency(ActivityModule instance, BaseBindingFragment baseBindingFragment, AppCompatActivity appCompatActivity) {
        return Preconditions3.checkNotNullFromProvides(instance.createListener(baseBindingFragment, appCompatActivity));
    }

    @Override
    public LoadingListener get() {
        // createListener runs again on every get(). The field named paramsProvider is the one that
        // supplies the fragment.
        return provideDependency(this.module, this.paramsProvider.get(), this.activityProvider.get());
    }
}
