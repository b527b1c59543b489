/*
 * Models one media item keyed by mediaId, which also serves as its id; all other fields are
 * optional and default to null.
 */
package unnamed

data class Media2(
    val mediaId: String,
    val metadata: MediaMetadata2? = null,
    val thumbnail: ImageModel? = null,
    val pageName: String? = null,
    val streamType: String? = null,
    val logo: MediaLogo? = null,
) : Identifiable {
    override val id: String get() = mediaId

    /**
     * Labels the output Media, not Media2.
     */
    override fun toString(): String =
        "Media(id=$mediaId, metadata=$metadata, thumbnail=$thumbnail, pageName=$pageName, " +
            "streamType=$streamType, logo=$logo)"
}
