package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.evtetec.activity.home.HomeActivity;
import com.evtetec.settings.SettingsHostActivity;

/**
 * The settings screen's intent: the settings navigator ({@link IntentLauncher2}) opens it for a
 * settings destination; and the home screen's, which the onboarding's completion opens
 * ({@link ActivityIntentProvider3}).
 */
public final class ActivityIntents {
    private ActivityIntents() {
    }

    public static Intent forActivity(Activity activity) {
        return new Intent(activity, SettingsHostActivity.class);
    }

    public static Intent create(Activity activity) {
        return new Intent(activity, HomeActivity.class);
    }
}
