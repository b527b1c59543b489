/*
 * Builds a HomeAlertManager whose enabled flag is true when the settings' enabled value is TRUE or
 * the "homeAlertLocationDialog" flag is on.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class HubAlertStateFactory {
    public final HomeAlertManager create(FeedDependencies component, PermissionRequester activityProvider, SharedPreferences preferences) {
        Intrinsics.checkNotNullParameter(component, "component");
        Intrinsics.checkNotNullParameter(activityProvider, "activityProvider");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        // blockingGet waits on the calling thread for the settings value. Comparing it with
        // Boolean.TRUE treats null and false alike, and the flag is checked only when the setting
        // is not TRUE.
        return new HomeAlertManager(Intrinsics.areEqual(component.getSettings().getEnabled().blockingGet(), Boolean.TRUE) || FlagValue.isEnabled(FlagValue.wrap(component.getFlags().get("homeAlertLocationDialog"))), activityProvider, preferences);
    }
}
