package unnamed

/**
 * A photo gallery, as the feed's content references name it. The mapper (GalleryMapper2) builds it
 * from the content API's gallery with its photos as references; the media source resolves them
 * into MediaItem4 entries. Accessors in the form MediaRepository calls them.
 */
class GalleryModel(
    private val id: String,
    private val cover: String?,
    private val title: String?,
    private val items: List<*>,
    private val metadata: ArticleMetadata?,
    private val metering: Metering?,
) {
    fun title(): String? = title

    fun metadata(): ArticleMetadata? = metadata

    /** The gallery's entries, once resolved. */
    @Suppress("UNCHECKED_CAST")
    fun items(): List<MediaItem4> = items as List<MediaItem4>

    fun meteringInfo(): Metering? = metering

    /** The entries as the mapper gave them: references until resolved (GalleryMediaSource resolves them). */
    fun references(): List<*> = items

    /** This gallery with its entries resolved. */
    fun withItems(items: List<MediaItem4>): GalleryModel = GalleryModel(id, cover, title, items, metadata, metering)

    /** A gallery under metering is METERED; the content API gives no other gate for galleries. */
    fun accessType(): AuthRequirement = if (metering?.isMetered == true) AuthRequirement.METERED else AuthRequirement.UNGATED
}
