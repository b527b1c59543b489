package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.evtetec.settings.SettingsHostActivity;

/**
 * The settings screen's intent: the settings navigator ({@link IntentLauncher2}) opens it for a
 * settings destination.
 */
public final class ActivityIntents {
    private ActivityIntents() {
    }

    public static Intent forActivity(Activity activity) {
        return new Intent(activity, SettingsHostActivity.class);
    }
}
