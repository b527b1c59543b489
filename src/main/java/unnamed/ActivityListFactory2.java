/*
 * Supplies the list that ActivityListModule.getActivities builds for an AppCompatActivity taken
 * from a provider. get on an instance and the static provideActivityList both lead to the module
 * call.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Provider;

import java.util.List;

public final class ActivityListFactory2 implements Factory2 {
    public final ActivityListModule module;
    public final Provider activityProvider;

    public ActivityListFactory2(ActivityListModule module, Provider activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static ActivityListFactory2 create(ActivityListModule module, Provider activityProvider) {
        return new ActivityListFactory2(module, activityProvider);
    }

    @Override
    public List get() {
        // The provider is asked again on every get. Its value must be an AppCompatActivity, or the
        // cast throws ClassCastException.
        return provideActivityList(this.module, (AppCompatActivity) this.activityProvider.get());
    }

    public static List provideActivityList(ActivityListModule activityListModule, AppCompatActivity appCompatActivity) {
        // The module's list goes through Preconditions3.checkNotNull before it is returned.
        return Preconditions3.checkNotNull(activityListModule.getActivities(appCompatActivity));
    }
}
