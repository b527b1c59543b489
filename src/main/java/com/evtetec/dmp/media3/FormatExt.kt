/*
 * Converts Media3 `Format` metadata into the player's own track and format types, and offers
 * index-aware iteration over track groups. Audio formats are chosen from the MIME-derived encoding
 * and, for E-AC-3, the channel count. Video formats are chosen by prefix and substring checks on
 * the lowercased codecs string. Role and selection bit flags feed the descriptive,
 * dialog-enhanced, forced, default and auto-select checks that `createAudioTrack` and
 * `createTextTrack` combine. `disableFormats` walks a `TrackGroupArray` through `forEach` and
 * writes `FORMAT_DISABLED` into a group-by-format matrix.
 */
package com.evtetec.dmp.media3

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.source.TrackGroupArray

import com.evtetec.dmp.AudioFormat
import com.evtetec.dmp.AudioTrack
import com.evtetec.dmp.TextTrack
import com.evtetec.dmp.VideoFormat

/**
 * Keeps only the codecs of the requested track type and maps them to a media MIME type, so it
 * gives null when no codec of that type is listed.
 */
internal fun Format.resolveSampleMimeType(tracType: @C.TrackType Int = C.TRACK_TYPE_VIDEO): String? =
    MimeTypes.getMediaMimeType(Util.getCodecsOfType(codecs, tracType))

/**
 * Maps the audio encoding of this Format to an [AudioFormat]. Intended to be called on audio streams.
 */
internal fun Format.resolveAudioFormat(): AudioFormat {
    // The track type comes from `sampleMimeType`, so only codecs matching the stream's own type
    // are passed to the encoding lookup.
    val codec = Util.getCodecsOfType(codecs, MimeTypes.getTrackType(sampleMimeType))
    return when (MimeTypes.getEncoding(sampleMimeType ?: "", codec)) {
        Format.NO_VALUE -> AudioFormat.Unknown
        // E-AC-3 is the only encoding split by channel count: 6 channels gives `Eac3FiveDotOne`,
        // while a count such as 1 or 4 falls to `Unknown`.
        C.ENCODING_E_AC3 -> when (channelCount) {
            2 -> AudioFormat.Eac3Stereo
            6 -> AudioFormat.Eac3FiveDotOne
            8 -> AudioFormat.Eac3SevenDotOne
            else -> AudioFormat.Unknown
        }
        // Every encoding in this group maps to `AacStereo` whatever its channel count; the literal
        // numbers here and below are matched as raw encoding values, like the named constants.
        C.ENCODING_PCM_16BIT, C.ENCODING_PCM_8BIT, C.ENCODING_MP3, C.ENCODING_AAC_LC,
        C.ENCODING_AAC_HE_V1, C.ENCODING_AAC_HE_V2, C.ENCODING_AAC_XHE, C.ENCODING_OPUS,
        0x10000000 -> AudioFormat.AacStereo

        C.ENCODING_AC3, C.ENCODING_DTS, 21, 0x50000000 -> AudioFormat.Eac3FiveDotOne
        C.ENCODING_AAC_ELD, 0x40000000 -> AudioFormat.Eac3Stereo

        C.ENCODING_PCM_FLOAT, C.ENCODING_DTS_HD, C.ENCODING_DOLBY_TRUEHD, C.ENCODING_AC4, 22,
        0x60000000,
        -> AudioFormat.Eac3SevenDotOne

        C.ENCODING_E_AC3_JOC -> AudioFormat.Eac3Atmos
        30 -> AudioFormat.DtsX
        else -> AudioFormat.Unknown
    }
}

/**
 * Checks run in order and the first match wins, so the order of the branches decides the result
 * when several tokens appear.
 */
internal fun Format.resolveVideoFormat(): VideoFormat {
    // Codec strings are compared trimmed and in lower case
    val normalizedCodecs = codecs?.trim { it <= ' ' }?.lowercase() ?: return VideoFormat.Unknown
    return when {
        // H.264
        normalizedCodecs.startsWith("avc") -> VideoFormat.AvcSdr
        // AV1
        normalizedCodecs.startsWith("av01") -> {
            if (normalizedCodecs.contains("hdr10")) {
                VideoFormat.Av1Hdr10
            } else {
                VideoFormat.Av1Sdr
            }
        }
        // H.265 HEVC
        normalizedCodecs.startsWith("hev1") || normalizedCodecs.startsWith("hvc1") -> {
            when {
                // `hdr10+` must be tested before `hdr10`, because every string containing `hdr10+`
                // also contains `hdr10`.
                normalizedCodecs.contains("hdr10+") -> VideoFormat.HevcHdr10Plus
                normalizedCodecs.contains("hdr10") -> VideoFormat.HevcHdr10
                normalizedCodecs.contains("dvhe") -> {
                    // These are plain substring tests over the whole codecs string, tried as "20",
                    // then "8", then "5". For example, "hev1.2.4.l153,dvhe.08.07" has no "20" but
                    // contains "8", so it gives `HevcDolbyVision8`.
                    when {
                        normalizedCodecs.contains("20") -> VideoFormat.HevcDolbyVision20
                        normalizedCodecs.contains("8") -> VideoFormat.HevcDolbyVision8
                        normalizedCodecs.contains("5") -> VideoFormat.HevcDolbyVision5
                        else -> VideoFormat.HevcSdr
                    }
                }

                else -> VideoFormat.HevcSdr
            }
        }

        // A codecs string that starts with one of these prefixes always maps to
        // `HevcDolbyVision20`, whatever follows the prefix.
        normalizedCodecs.startsWith("dvav") || normalizedCodecs.startsWith("dva1")
                || normalizedCodecs.startsWith("dvh1") -> VideoFormat.HevcDolbyVision20

        else -> VideoFormat.Unknown
    }
}

internal fun Format?.getVideoRangeString(): String {
    if (this == null) return ""

    // A missing `colorInfo`, or any transfer other than HLG or ST 2084, is reported as "SDR".
    return when (colorInfo?.colorTransfer) {
        C.COLOR_TRANSFER_HLG -> "HLG"
        C.COLOR_TRANSFER_ST2084 -> "HDR10"
        else -> "SDR"
    }
}

/**
 * True if either descriptive role bit is set; a null format gives false.
 */
internal fun Format?.isDescriptive(): Boolean {
    return this != null && (roleFlags and (C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND or C.ROLE_FLAG_DESCRIBES_VIDEO)) != 0
}

internal fun Format.isDialogEnhanced(): Boolean =
    (roleFlags and C.ROLE_FLAG_ENHANCED_DIALOG_INTELLIGIBILITY) != 0

/**
 * A blank label is skipped in favour of the language, and an empty string is returned when the
 * language is also null.
 */
internal fun Format.subtitleAvailabilityPrimaryLabel(): String =
    label?.takeIf { it.isNotBlank() } ?: language.orEmpty()

internal fun String?.isSyntheticForcedSubtitleMarker(): Boolean = this?.trim() == "--forced--"

/**
 * A track counts as forced through the selection flag or through the synthetic marker in its
 * label-or-language text.
 */
internal fun Format.isForced(): Boolean = (selectionFlags and C.SELECTION_FLAG_FORCED) != 0 ||
        subtitleAvailabilityPrimaryLabel().isSyntheticForcedSubtitleMarker()

internal fun Format.isDefault(): Boolean = (selectionFlags and C.SELECTION_FLAG_DEFAULT) != 0

internal fun Format.isAutoSelect(): Boolean = (selectionFlags and C.SELECTION_FLAG_AUTOSELECT) != 0

/**
 * Without a `sampleMimeType`, the type is derived from the video codecs in `codecs`.
 */
internal fun Format.trackType(): Int =
    MimeTypes.getTrackType(sampleMimeType ?: resolveSampleMimeType())

/**
 * The name falls back from label to language to a numbered default. `channels` is the raw count as
 * text, and `characteristics` is the raw role bit mask in decimal. Unlike `isDescriptive`, the
 * descriptive flag here checks only `ROLE_FLAG_DESCRIBES_VIDEO`.
 */
internal fun Format.createAudioTrack(id: Int): AudioTrack {
    val streamInfo =
        AudioTrack(
            id = id,
            name = label ?: language ?: "Audio Track $id",
            language = language,
            isDefault = isDefault(),
            autoSelect = isAutoSelect(),
            channels = channelCount.toString(),
            isDescriptiveAudio = (roleFlags and C.ROLE_FLAG_DESCRIBES_VIDEO) != 0,
            characteristics = roleFlags.toString(),
            codec = codecs ?: ""
        )

    return streamInfo
}

internal fun Format.createTextTrack(id: Int): com.evtetec.dmp.TextTrack {
    // The unnamed boolean argument is true only for a CEA MIME type whose `accessibilityChannel`
    // is -1.
    return TextTrack(
        id = id,
        "",
        name = label ?: language ?: "Text Track $id",
        language = language,
        isDefault = isDefault(),
        autoSelect = isAutoSelect(),
        isForced = isForced(),
        characteristics = roleFlags.toString(),
        isVisible = true,
        accessibilityChannel == -1 && sampleMimeType?.contains("cea", ignoreCase = true) == true,
        isSdh = isDescriptive()
    )
}

internal const val FORMAT_DISABLED = 5

/**
 * The receiver is indexed [groupIndex][formatIndex]. A null `groups` changes nothing, and the
 * bounds checks skip entries that fall outside a smaller matrix instead of throwing.
 */
internal inline fun Array<IntArray>.disableFormats(groups: TrackGroupArray?, disableFormat: (Format) -> Boolean) {
    groups?.forEach { f : Format, groupIndex, formatIndex ->
        if (disableFormat(f)
            && groupIndex < this.size
            && formatIndex < this[groupIndex].size
        ) {
            this[groupIndex][formatIndex] = FORMAT_DISABLED
        }
    }
}

/**
 * Visits the formats group by group and, inside each group, in format order, passing both indices
 * to the lambda.
 */
internal inline fun TrackGroupArray.forEach(lambda: (f: Format, groupIndex: Int, formatIndex: Int) -> Unit) {
    for (groupIndex in 0 until length) {
        val group = get(groupIndex)
        for (formatIndex in 0 until group.length) {
            val f = group.getFormat(formatIndex)
            lambda(f, groupIndex, formatIndex)
        }
    }
}

/**
 * The `arrayIndex` is handed to the lambda as the group index, so the caller supplies this group's
 * position within its array.
 */
internal inline fun TrackGroup.forEach(lambda: (f: Format, groupIndex: Int, formatIndex: Int) -> Unit, arrayIndex: Int) {
    for (i in 0 until length) {
        val f = getFormat(i)
        lambda(f, arrayIndex, i)
    }
}
