/*
 * Pairs an ad with its break position, roll type and optional link.
 */
package unnamed

data class AdInfo(
    val ad: AdContent,
    val index: Int,
    val adBreakIndex: Int,
    val adBreakSize: Int,
    val adRollType: String,
    val learnMoreUrl: String? = null,
)
