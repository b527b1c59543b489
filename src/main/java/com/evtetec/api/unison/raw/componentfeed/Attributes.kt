/*
 * Describes the display attributes of a feed component, most as nullable strings. Its flags list
 * is turned into boolean properties once, at construction, by exact string membership tests.
 */
package com.evtetec.api.unison.raw.componentfeed

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Attributes(
    val decoration: String?,
    val layout: String?,
    val visibility: String?,
    val aspectRatio: String?,
    val mediaAspectRatio: String?,
    val orientation: String?,
    val contentType: String?,
    val itemWidth: ItemWidth?,
    val associatedData: Map<String, Map<String, String>>? = null,
    val flags:List<String> = emptyList(),
) {
    /**
     * Declared in the class body, these booleans are left out of the data class's equals,
     * hashCode, toString and copy, which use only the constructor parameters. An empty flags list
     * makes every one of them false.
     */
    val premium = flags.contains("premium")
    val inlineInteractive = flags.contains("behavior:inline-interactive")
    val overflow = flags.contains("behavior:overflow")
    /**
     * True if either of two flag strings is present, so ["decoration:following:search"] alone
     * still sets following.
     */
    val following = flags.contains("decoration:following") || flags.contains("decoration:following:search")
    val autoplay = flags.contains("behavior:autoplay")
    val inlinePlayable = flags.contains("behavior:inline-playable")
    val tapPlayInline = flags.contains("behavior:tap:play-inline")
    val purchased = flags.contains("decoration:purchased")
    val showDurationInThumbnail = flags.contains("decoration:showDurationInThumbnail")
    val continueReading = flags.contains("behavior:continue-reading")
}
