/*
 * Holds the asset description decoded from the endpoint's JSON, where flags arrive as integers,
 * and turns it into an AssetInfoPayload. Keys missing from the response take the constructor
 * defaults: zero for flags and counts, -1 for both ratings and null for the strings.
 */
package com.evtetec.media.walkman.exoplayer.id3frame.api

import unnamed.AssetInfoPayload
import unnamed.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class AssetInfoData(
        @JsonName(name = "audio_only")
        val audioOnly: Int = 0,
        @JsonName(name = "is_ad")
        val ad: Int = 0,
        val error: Int = 0,
        @JsonName(name = "tv_rating")
        val tvRating: Int = -1,
        @JsonName(name = "movie_rating")
        val movieRating: Int = -1,
        @JsonName(name = "rating_flags")
        val ratingFlags: Int = 0,
        @JsonName(name = "max_slice")
        val maxSlice: Int = 0,
        @JsonName(name = "slice_dur")
        val sliceDuration: Double = 0.0,
        val duration: Double = 0.0,
        @JsonName(name = "thumb_prefix")
        val thumbnailPrefix: String? = null,
        @JsonName(name = "owner")
        val ownerId: String? = null,
        @JsonName(name = "desc")
        val assetDescription: String? = null,
        @JsonName(name = "asset")
        val assetId: String? = null,
)
{
    /**
     * Each integer flag becomes true for any nonzero value, so 1, 2 and -1 all map to true and
     * only 0 maps to false; the other fields pass through in declaration order.
     */
    fun toMetadata(): AssetInfoPayload {
        return AssetInfoPayload(
            audioOnly != 0,
            ad != 0,
            error != 0,
            tvRating,
            movieRating,
            ratingFlags,
            maxSlice,
            sliceDuration,
            duration,
            thumbnailPrefix,
            ownerId,
            assetDescription,
            assetId)
    }
}
