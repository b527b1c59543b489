/*
 * Leaves windows unchanged. Both methods only check that their non-window arguments are not null,
 * and the window argument is never checked.
 */
package unnamed;

import android.content.Context;
import android.view.Window;

public final class NoOpWindowConfigurator implements WindowDecorator {
    @Override
    public void decorate(Window window, Context context) {
        context.getClass();
    }

    @Override
    public void decorateWithCallback(Window window, Context context, SettingsStore settingsStore) {
        context.getClass();
        settingsStore.getClass();
    }
}
