/*
 * Decorates an Android Window using a Context; the second variant also takes a SettingsStore.
 */
package unnamed;

import android.content.Context;
import android.view.Window;

public interface WindowDecorator {
	void decorate(Window window, Context context);

	void decorateWithCallback(Window window, Context context, SettingsStore settingsStore);
}
