/*
 * Supplies an ActivityPresenter by taking a FragmentActivity from the injected provider and
 * passing it to the module's provideActivityPresenter, then running the result through
 * Preconditions3.checkNotNull. Instances come from create, and the static provide serves callers
 * that already hold an activity.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Provider;

public final class ActivityScopedFactory implements Provider2 {

    public final ExperimentModule module;

    public final Provider activityProvider;

    public ActivityScopedFactory(ExperimentModule module, Provider activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public ActivityPresenter get() {
        // The cast assumes activityProvider yields a FragmentActivity; any other type throws
        // ClassCastException before the module is called.
        return provide(this.module, (FragmentActivity) this.activityProvider.get());
    }

    public static ActivityPresenter provide(ExperimentModule module, FragmentActivity fragmentActivity) {
        return (ActivityPresenter) Preconditions3.checkNotNull(module.provideActivityPresenter(fragmentActivity));
    }

    public static ActivityScopedFactory create(ExperimentModule module, Provider activityProvider) {
        return new ActivityScopedFactory(module, activityProvider);
    }
}
