/*
 * Holds one asset's metadata as immutable values; every field has a default: ratings -1, other
 * numbers zero, flags false, strings null.
 */
package unnamed

data class AssetInfoPayload(
    val isAudioOnly: Boolean = false,
    val isAd: Boolean = false,
    val error: Boolean = false,
    val tvRating: Int = -1,
    val movieRating: Int = -1,
    val ratingFlags: Int = 0,
    val maxSlice: Int = 0,
    val sliceDuration: Double = 0.0,
    val duration: Double = 0.0,
    val thumbnailPrefix: String? = null,
    val ownerId: String? = null,
    val assetDescription: String? = null,
    val assetId: String? = null
)
