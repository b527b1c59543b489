/*
 * Defines one recommendations source whose id and url have fixed defaults.
 */
package unnamed

sealed class RecommendationsSource : Identifiable {

    data class Recommendations internal constructor(
        override val id: String = "InterestBasedRecommendationsId",
        val url: String = ""
    ) : RecommendationsSource()
}
