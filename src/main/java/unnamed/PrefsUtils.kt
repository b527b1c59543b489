package unnamed

import android.content.SharedPreferences

object PrefsUtils {
    /** Written true by OnboardingNavigationHandler when onboarding completes. */
    private const val KEY_ONBOARDING_COMPLETE =
        "com.evtetec.abcnews.bootstrap.AbcBootstrapOnExitNavigationFunctionFactory.onboardingComplete"

    /** Onboarding is shown until it has been completed once. */
    @JvmStatic
    fun isOnboardingEnabled(prefs: SharedPreferences): Boolean = !prefs.getBoolean(KEY_ONBOARDING_COMPLETE, false)
}
