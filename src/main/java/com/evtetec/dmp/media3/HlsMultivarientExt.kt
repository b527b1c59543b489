/*
 * Builds a `MediaAvailabilityInfo` summary from an HLS multivariant playlist. Non-forced audio
 * renditions become language entries, kept one per name, and their resolved audio formats are
 * gathered into a set. Subtitle renditions are narrowed to non-forced text tracks, mapped to
 * timed-text entries and de-duplicated. The video list is left empty, and null is passed as the
 * final argument.
 */
package com.evtetec.dmp.media3

import androidx.media3.common.C
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist

import com.evtetec.dmp.AudioAvailabilityInfo
import com.evtetec.dmp.AudioFormat
import com.evtetec.dmp.AudioLanguageInfo
import com.evtetec.dmp.MediaAvailabilityInfo
import com.evtetec.dmp.TimedTextAvailabilityInfo
import com.evtetec.dmp.TimedTextLanguageInfo
import com.evtetec.dmp.VideoAvailabilityInfo

private fun HlsMultivariantPlaylist.Rendition.toTimedText(): TimedTextLanguageInfo {
    return TimedTextLanguageInfo(
        name = name.ifEmpty {
            format.label ?: ""
        },
        language = format.language.orEmpty(),
        selected = format.isDefault(),
        hasDescribesMusicAndSound = format.isDescriptive()
    )
}

/**
 * Keeps the first entry for each name, except that a later, different entry that is selected
 * replaces it. For example, an unselected "English" followed by a selected "English" keeps the
 * selected one, while the reverse order keeps the first.
 */
private fun putAudioLanguage(
    audioLanguages: MutableMap<String, AudioLanguageInfo>,
    language: AudioLanguageInfo
) {
    val existing = audioLanguages.getOrPut(language.name) { language }
    if (existing != language && language.selected) {
        audioLanguages[language.name] = language
    }
}

/** Builds [MediaAvailabilityInfo] from an HLS multivariant playlist. */
fun HlsMultivariantPlaylist.toMediaAvailabilityInfo(): MediaAvailabilityInfo {
    // Holds audio languages keyed by name; `mutableMapOf` keeps first-insertion order, and
    // replacing a value keeps that key's position.
    val captionInfo = mutableMapOf<String, AudioLanguageInfo>()
    val formats = mutableSetOf<AudioFormat>()
    audios
        .filterNot { it.format.isForced() }
        .forEach { rendition ->
            val format = rendition.format
            putAudioLanguage(
                captionInfo,
                AudioLanguageInfo(
                    name = rendition.name.ifEmpty { format.label ?: "" },
                    language = format.language.orEmpty(),
                    hasDescribesVideo = format.isDescriptive(),
                    hasDialogueEnhancement = format.isDialogEnhanced(),
                    selected = format.isDefault(),
                    formats = emptyList(),
                )
            )
            // Formats are collected from every non-forced rendition, even one whose language entry
            // was dropped as a duplicate.
            formats += format.resolveAudioFormat()
        }

    val dedupedTextTracks =
        subtitles
            .filter { it.format.trackType() == C.TRACK_TYPE_TEXT }
            .filterNot { it.format.isForced() }
            .filterNot { rendition ->
                rendition.name.ifEmpty { rendition.format.label ?: "" }.isSyntheticForcedSubtitleMarker()
            }
            .map { it.toTimedText() }
            .distinctBy { timedText ->
                listOf<Any?>(
                    timedText.name,
                    timedText.language,
                    timedText.selected,
                    timedText.hasDescribesMusicAndSound
                )
            }

    return MediaAvailabilityInfo(
        VideoAvailabilityInfo(mutableListOf()),
        AudioAvailabilityInfo(captionInfo.values.toList(), formats.toList()),
        TimedTextAvailabilityInfo(dedupedTextTracks),
        null,
    )
}
