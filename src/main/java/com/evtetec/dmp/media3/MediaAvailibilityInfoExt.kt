/*
 * Rewrites the selected flags of the audio and timed-text language lists to match a
 * MediaPreferencesInfo, leaving video, formats and aspect ratio unchanged. Both lists follow one
 * rule: a rendition name picks the first entry with exactly that name; otherwise the languages in
 * the priority list are tried in order, and the first entry matching the earliest such language,
 * ignoring case, is picked. At most one entry ends up selected. With neither preference set, a
 * list comes back as it was.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.AudioLanguageInfo
import com.evtetec.dmp.AudioPreferencesInfo
import com.evtetec.dmp.MediaAvailabilityInfo
import com.evtetec.dmp.MediaPreferencesInfo
import com.evtetec.dmp.TimedTextLanguageInfo
import com.evtetec.dmp.TimedTextPreferencesInfo

fun MediaAvailabilityInfo.withUserSelectionFromPreferences(
    preferences: MediaPreferencesInfo
): MediaAvailabilityInfo = copy(
    audio = audio.copy(languages = audio.languages.withAudioSelection(preferences.audio)),
    timedText = timedText.copy(
        timedText.languages.withTimedTextSelection(preferences.timedText)
    )
)

private fun List<AudioLanguageInfo>.withAudioSelection(
    preferences: AudioPreferencesInfo
): List<AudioLanguageInfo> {
    if (!preferences.hasExplicitTrackSelection()) return this

    val selectedIndex = when {
        // A rendition name that matches nothing yields null here, and the priority list is then
        // not tried. Example: entries [en, FR] with priorities [de, fr] give index 1.
        preferences.renditionName != null ->
            indexOfFirst { it.name == preferences.renditionName }
                .takeIf { it >= 0 }
        preferences.languagePriorityList.isNotEmpty() ->
            preferences.languagePriorityList.firstNotNullOfOrNull { preferredLanguage ->
                indexOfFirst { it.language.equals(preferredLanguage, ignoreCase = true) }
                    .takeIf { it >= 0 }
            }
        else -> null
    }

    // With no match every entry is deselected, because the flag is recomputed for all entries.
    return mapIndexed { index, language ->
        language.copy(
            selected = selectedIndex != null && index == selectedIndex
        )
    }
}

private fun List<TimedTextLanguageInfo>.withTimedTextSelection(
    preferences: TimedTextPreferencesInfo
): List<TimedTextLanguageInfo> {
    // Checked before any explicit selection, so disabled text clears every flag even when a
    // rendition name is set.
    if (!preferences.enabled) {
        return map { language -> language.copy(selected = false) }
    }
    if (!preferences.hasExplicitTrackSelection()) return this

    val selectedIndex = when {
        preferences.renditionName != null ->
            indexOfFirst { it.name == preferences.renditionName }
                .takeIf { it >= 0 }
        preferences.languagePriorityList.isNotEmpty() ->
            preferences.languagePriorityList.firstNotNullOfOrNull { preferredLanguage ->
                indexOfFirst { it.language.equals(preferredLanguage, ignoreCase = true) }
                    .takeIf { it >= 0 }
            }
        else -> null
    }

    return mapIndexed { index, language ->
        language.copy(
            selected = selectedIndex != null && index == selectedIndex
        )
    }
}

private fun AudioPreferencesInfo.hasExplicitTrackSelection(): Boolean =
    renditionName != null || languagePriorityList.isNotEmpty()

private fun TimedTextPreferencesInfo.hasExplicitTrackSelection(): Boolean =
    renditionName != null || languagePriorityList.isNotEmpty()
