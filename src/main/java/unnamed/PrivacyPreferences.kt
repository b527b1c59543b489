/*
 * Reads whether a local privacy flag is set in a private shared preferences file, answering false
 * when it cannot tell.
 */
package unnamed

import android.content.Context
import com.evtetec.data.analytics.util.VisionUtils

abstract class PrivacyPreferences {

    companion object {

        fun isPrivacyLocalEnabled(context: Context?): Boolean {
            return context?.let {
                // This return leaves the function directly, so the trailing ?: false only covers a
                // null context.
                return try {
                    val prefs =
                        it.getSharedPreferences(
                            "VISION_PREFERENCES_KEY",
                            Context.MODE_PRIVATE
                        )
                    prefs.getBoolean("SDK_PRIVACY_LOCAL", false)
                } catch (e: Exception) {
                    VisionUtils.logDebug("Cannot access to the shared preferences from the provided context")
                    false
                }
            } ?: false
        }
    }
}
