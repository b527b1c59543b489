package unnamed

import android.content.Context

/**
 * Whether VisionAnalytics collects data when the integrator does not say: the local privacy flag
 * the SDK saved last (`SDK_PRIVACY_LOCAL`, written by VisionAnalytics.updatePrivacy), on when none
 * was saved.
 */
object DataCollectionDefaults {
    @JvmStatic
    fun isEnabled(context: Context): Boolean =
        context.getSharedPreferences("VISION_PREFERENCES_KEY", Context.MODE_PRIVATE).getBoolean("SDK_PRIVACY_LOCAL", true)
}
