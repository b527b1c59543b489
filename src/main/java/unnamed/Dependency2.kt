package unnamed

import android.content.SharedPreferences

/**
 * What the screens' modules read of the application's graph; the app component provides it.
 */
interface Dependency2 {
    /** The app's default preferences: onboarding and age-gating flags among them. */
    val preferences: SharedPreferences
}
