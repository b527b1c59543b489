/*
 * Describes selectable media tracks as a sealed hierarchy, so a when over TrackInfo needs only the
 * text and audio cases.
 */
package unnamed

sealed class TrackInfo(
    open val name: String?,
    open val language: String?,
    open val mimeType: String?,
    open val roles: Set<String>
) {

    /**
     * Every field has a default, unlike AudioTrack.
     */
    data class TextTrack(
        override val name: String? = null,
        override val language: String? = null,
        override val mimeType: String? = null,
        override val roles: Set<String> = emptySet(),
        val forced: Boolean = false
    ) : TrackInfo(
        name,
        language,
        mimeType,
        roles
    )

    data class AudioTrack(
        override val name: String?,
        override val language: String?,
        override val mimeType: String?,
        override val roles: Set<String>
    ) : TrackInfo(
        name,
        language,
        mimeType,
        roles
    )

    companion object {
        /**
         * TextTrack is a data class, so any TextTrack with equal fields equals this one.
         */
        val OFF = TextTrack("", "Off", "")
    }
}
