/*
 * Carries an Android Context and an optional region language, null by default.
 */
package unnamed

import android.content.Context

data class PlayerTracksData(
    val context: Context,
    val regionLanguage: String? = null,
)
