/*
 * Supplies an ActivityComponent for dependency injection: get pulls an AppCompatActivity and an
 * ActivityComponent.Builder from the two providers on every call and hands them to
 * module.createPresenter, failing through Preconditions3.checkNotNull when the module returns
 * null. The static create and provideActivityPresenter methods let callers build the factory, or
 * call the module directly, without holding providers.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Provider;

public final class ActivityPresenterFactory3 implements Factory2 {
    public final Provider argsProvider;
    public final Provider activityProvider;
    public final ActivityPresenterFactory module;

    public ActivityPresenterFactory3(ActivityPresenterFactory module, Provider activityProvider,
            Provider argsProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.argsProvider = argsProvider;
    }

    public static ActivityPresenterFactory3 create(ActivityPresenterFactory module,
            Provider activityProvider, Provider argsProvider) {
        return new ActivityPresenterFactory3(module, activityProvider, argsProvider);
    }

    /**
     * Static so a caller that already holds the activity and builder can skip the providers; a
     * null result from the module fails here instead of being passed on.
     */
    public static ActivityComponent provideActivityPresenter(ActivityPresenterFactory module,
            AppCompatActivity activity, ActivityComponent.Builder argsProvider) {
        return Preconditions3.checkNotNull(
                module.createPresenter(activity, argsProvider));
    }

    /**
     * Both providers are read on each call, so this factory caches no activity; the casts throw
     * ClassCastException if a provider yields another type.
     */
    @Override
    public ActivityComponent get() {
        return provideActivityPresenter(this.module, (AppCompatActivity) this.activityProvider.get(),
                (ActivityComponent.Builder) this.argsProvider.get());
    }
}
