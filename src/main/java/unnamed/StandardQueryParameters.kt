/*
 * Holds query parameters as key-value pairs. The first three are null by default, and platform and
 * locale are always set.
 */
package unnamed

import kotlin.Pair

data class StandardQueryParameters(
     val brandName: Pair<String, String>? = null,
    val appName:  Pair<String, String>? = null,
    val paywallVersion:  Pair<String, String>? = null,
    val platform: Pair<String, String> = "platform" to "android",
    val locale: Pair<String, String> = "locale" to "en"
)
