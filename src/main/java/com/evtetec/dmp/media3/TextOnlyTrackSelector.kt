/*
 * Marks text-track formats whose language is in suppressedLanguages by overwriting their entries
 * in a caller-supplied format-support table, changing that table in place. The table is indexed by
 * renderer, then track group, then format, parallel to mappedTrackInfo, and only text renderers
 * are touched.
 */
package com.evtetec.dmp.media3

import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.trackselection.MappingTrackSelector

class TextOnlyTrackSelector {

    /**
     * Compared with lowercased format languages, so entries must be lowercase to match; formats
     * without a language never match.
     */
    var suppressedLanguages: List<String> = emptyList()

    @OptIn(UnstableApi::class)
    fun configureFormatSupportOverrides(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        rendererFormatSupports: Array<Array<IntArray>>,
    ) {

        if (suppressedLanguages.isNotEmpty()) {
            for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
                if (mappedTrackInfo.getRendererType(rendererIndex) != C.TRACK_TYPE_TEXT) continue
                val rendererSupports = rendererFormatSupports[rendererIndex]
                val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                for (groupIndex in 0 until trackGroups.length) {
                    val group = trackGroups[groupIndex]
                    for (formatIndex in 0 until group.length) {
                        val format = group.getFormat(formatIndex)
                        val language = format.language?.lowercase()
                        // These bounds checks skip groups or formats the table does not cover, so
                        // no index exception is thrown.
                        if (language in suppressedLanguages && groupIndex < rendererSupports.size) {
                            val formatSupport = rendererSupports[groupIndex]
                            if (formatIndex < formatSupport.size) {
                                // Override the reported support for formats in a suppressed language.
                                formatSupport[formatIndex] = 5
                            }
                        }
                    }
                }
            }
        }
    }
}
