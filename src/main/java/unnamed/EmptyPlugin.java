/*
 * Plugin that does nothing. onSetup ignores its context, and onConfigure only checks that both
 * arguments are non-null.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyPlugin implements Plugin {
    @Override
    public void onSetup(Context context) {}

    @Override
    public void onConfigure(SettingsStore settings, Context context) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
