/*
 * Carries subtitle visibility, which is required, plus an optional subtitle language and name.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class AdSubtitleData(
        val subtitleVisibility: Boolean,
        val playlistSubtitleLanguage: String?,
        val playlistSubtitleName: String?
)
