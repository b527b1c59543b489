/*
 * Builds a SettingsHostNavigator and hands it an error callback. The callback reports each
 * throwable to the supplied Function2 together with SettingsFragment's class name.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsHostNavigatorFactory {
    public static Unit forwardError(Function2 function20, Throwable th) {
        th.getClass();
        function20.invoke(SettingsFragment.class.getName(), th);
        return Unit.INSTANCE;
    }

    public final SettingsHostNavigator create(ActivityHelper activityFinisher0, FragmentManager fragmentManager0, SavedStateRegistry savedStateRegistry0, Function2 function20) {
        activityFinisher0.getClass();
        fragmentManager0.getClass();
        savedStateRegistry0.getClass();
        function20.getClass();
        // The lambda captures function20, so every error the navigator raises reaches that
        // function tagged with SettingsFragment.class.getName().
        return new SettingsHostNavigator(activityFinisher0, fragmentManager0, savedStateRegistry0, error -> forwardError(function20, (Throwable) error));
    }
}
