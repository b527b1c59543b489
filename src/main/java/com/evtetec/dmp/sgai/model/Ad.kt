/*
 * Maps one ad from the JSON payload and turns it into an InternalAsset for playback. The video
 * path needs a creative with a video, a slot number and a media URL, and yields null if any is
 * missing. The pause path needs only a creative, and fills in a placeholder URL and slot 0. Both
 * paths copy the click URL, the open measurements and the creative's interactive ad, subclass,
 * format and id.
 */
package com.evtetec.dmp.sgai.model

import android.net.Uri
import com.evtetec.dmp.sgai.amp.data.AssetType
import unnamed.CoroutineErrors
import unnamed.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Ad(
    val id: String?,
    @JsonName(name = "slot-number")
    val slotNumber: Int? = null,
    @JsonName(name = "duration-ms")
    val durationMS: Long,
    @JsonName(name = "creative")
    val creative: Creative?,
    @JsonName(name = "click-url")
    val clickUrl: String? = null,
    @JsonName(name = "open-measurements")
    val openMeasurements: List<MelOpenMeasurement>? = null,
    @JsonName(name = "line-item-ad-product")
    val lineItemAdProduct: String? = null,
) {
    /**
     * Duration and trackings come from the video, not the ad. buildUri defaults to Uri.parse and
     * can be replaced by the caller.
     */
    fun toInternalVideoAsset(
        assetType: AssetType,
        buildUri: (String) -> Uri = ::toVideoUri
    ): InternalAsset? {
        return creative?.provideVideo()?.let { video ->
            val index = slotNumber ?: run {
                // This return exits the whole function, so a video with no slot number is reported
                // and produces no asset.
                CoroutineErrors.report("Ad missing slot-number")
                return null
            }
            InternalAsset(
                mediaID = video.mediaID,
                type = assetType,
                uri = buildUri.invoke(video.mediaUrl ?: return@let null),
                slotNumber = index,
                duration = video.durationMS,
                regular = true,
                trackings = video.trackings.orEmpty(),
                clickUrl = clickUrl,
                openMeasurement = openMeasurements,
                interactiveAd = creative.provideInteractiveAd(),
                creativeSubClass = creative.subClass,
                creativeFormat = creative.format,
                creativeId = creative.id
            )
        }
    }

    fun toInternalPauseAsset(
        assetType: AssetType,
        buildUri: (String) -> Uri = ::toPauseUri
    ): InternalAsset? {
        return creative?.let { creative ->
            val video = creative.provideVideo()
            // A pause ad without a video still gets a placeholder media URL
            val mediaUrl = video?.mediaUrl ?: "blank:empty"
            InternalAsset(
                mediaID = video?.mediaID,
                type = assetType,
                uri = buildUri.invoke(mediaUrl),
                slotNumber = slotNumber ?: 0,
                regular = true,
                duration = this.durationMS,
                trackings = creative.trackings.orEmpty(),
                clickUrl = clickUrl,
                openMeasurement = openMeasurements,
                interactiveAd = creative.provideInteractiveAd(),
                creativeSubClass = creative.subClass,
                creativeFormat = creative.format,
                creativeId = creative.id
            )
        }
    }

    companion object {
        private fun toVideoUri(url: String): Uri {
            return Uri.parse(url)
        }

        private fun toPauseUri(url: String): Uri {
            return Uri.parse(url)
        }
    }
}
