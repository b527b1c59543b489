/*
 * Holds an ad's subtitle language and name, both optional, and whether subtitles are shown.
 */
package com.jalnovo.sdk.pqoe.models

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class AdSubtitleData(
  public val playlistSubtitleLanguage: String?,
  public val playlistSubtitleName: String?,
  public val subtitleVisibility: Boolean
)
