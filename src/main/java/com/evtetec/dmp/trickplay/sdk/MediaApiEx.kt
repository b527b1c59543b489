/*
 * Downloads a media item's BIF thumbnail files and describes each one as a BifSpec. The item's
 * thumbnail sets are fetched, one set is chosen by the requested resolution, and each presentation
 * in that set is downloaded into its own temporary file. Consecutive presentations split the
 * timeline: each spec runs from its own offset to the next presentation's offset. An empty set
 * list or NONE resolution gives an empty list, and no downloads happen.
 */
package com.evtetec.dmp.trickplay.sdk

import com.evtetec.dmp.trickplay.bif.BifSpec
import com.jalnovo.sdk.BifThumbnailSet
import com.jalnovo.sdk.Presentation
import com.jalnovo.sdk.ThumbnailResolution
import com.jalnovo.sdk.media.MediaApi
import com.jalnovo.sdk.media.MediaItem
import java.io.File
import kotlin.math.min

/**
 * Fetches every thumbnail set for the item, then hands them to the set-choosing overload below.
 */
suspend fun MediaApi.downloadAllThumbnails(item: MediaItem, resolution: ThumbnailResolution) =
    getBifThumbnailSets(item).toListOfBifSpecs(this, resolution)

// Convenience method to transform Presentations to a List<BifSpecs>
private suspend fun List<Presentation>.toListOfBifSpecs(
    api: MediaApi,
    width: Int,
    height: Int
): List<BifSpec> {
    // With no presentations there is nothing to download, so the result is empty.
    if (this.isEmpty()) {
        return emptyList()
    }

    return this.mapIndexed { index, presentation ->
        // The spec names a file: the fetched bytes go to a temporary one, removed when the JVM exits.
        val file = File.createTempFile("thumbnails", ".bif").apply { deleteOnExit() }
        // Each presentation is downloaded in turn, in list order, inside mapIndexed.
        file.writeBytes(api.getBifThumbnail(presentation))
        // The end time is the next presentation's start, or Int.MAX_VALUE for the last one;
        // offsets 0, 60000 and 120000 give ranges 0 to 60000, 60000 to 120000, and 120000 to
        // Int.MAX_VALUE.
        BifSpec(
            filename = file.path,
            startTimeMs = presentation.offsetMilliseconds.toInt(),
            endTimeMs = this.getOrNull(index + 1)?.offsetMilliseconds?.toInt() ?: Int.MAX_VALUE,
            width = width,
            height = height
        )
    }
}

/**
 * Maps a resolution to a position in the thumbnail set list; ALL and NONE fall back to position 0,
 * like LOW.
 */
private val ThumbnailResolution.setIndex: Int
    get() {
        return when (this) {
            ThumbnailResolution.LOW -> 0
            ThumbnailResolution.MED -> 1
            ThumbnailResolution.HIGH -> 2
            ThumbnailResolution.ALL -> 0
            ThumbnailResolution.NONE -> 0
        }
    }

private suspend fun List<BifThumbnailSet>.toListOfBifSpecs(
    api: MediaApi,
    resolution: ThumbnailResolution
): List<BifSpec> {
    // NONE skips all downloads, even when sets exist.
    return if (this.isEmpty() || resolution == ThumbnailResolution.NONE) {
        emptyList()
    } else {
        // Clamps the position to the last set, so HIGH (2) with only two sets picks index 1.
        val thumbnailIndex = min(resolution.setIndex, this.size - 1)
        val bifThumbnailPresentation = this[thumbnailIndex]
        bifThumbnailPresentation.presentations.toListOfBifSpecs(
            api,
            bifThumbnailPresentation.thumbnailWidth.toInt(),
            bifThumbnailPresentation.thumbnailHeight.toInt()
        )
    }
}
