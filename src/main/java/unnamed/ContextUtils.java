/*
 * Static helpers that read values from a Context: a resolved theme attribute, the app-ops system
 * service, and whether the current configuration is in night mode.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.TypedValue;

public abstract class ContextUtils {
	public static final int resolveThemeAttribute(Context context, int themeAttr) {
		context.getClass();
		TypedValue themeValue = new TypedValue();
		// Passing true follows attribute references to the final value. If the theme lacks the
		// attribute, data keeps its initial value of 0.
		context.getTheme().resolveAttribute(themeAttr, themeValue, true);
		return themeValue.data;
	}

	public static final AppOpsManager getAppOpsManager(Context context) {
		context.getClass();
		Object systemService = context.getSystemService("appops");
		// instanceof also rejects null, so the method returns null when the service is absent or
		// has another type.
		if (systemService instanceof AppOpsManager) {
			return (AppOpsManager) systemService;
		}
		return null;
	}

	public static final boolean isNightMode(Context context) {
		context.getClass();
		Resources resources = context.getResources();
		// A null Resources or a null Configuration counts as not night mode.
		if (resources != null) {
			Configuration configuration = resources.getConfiguration();
			if (configuration == null || !ConfigurationUtils.isNightMode(configuration)) {
				return false;
			}
			return true;
		}
		return false;
	}
}
