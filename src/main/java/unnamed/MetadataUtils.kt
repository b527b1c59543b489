package unnamed

/** Content helpers of the feed mapper. */
object MetadataUtils {

    /** A value the card's content carries as it is (an interest tag, a recommendations source). */
    @JvmStatic
    fun toContentWrapper(value: Any): ComponentContent.VideoContent = ComponentContent.VideoContent(value)

    /** The content's cache key (class and id) when it is held by reference, else null. */
    @JvmStatic
    fun cacheKeyPair(content: ComponentContent): ComponentContent.CacheKeyPair? = content as? ComponentContent.CacheKeyPair

    /**
     * The content's cache key: its reference, or for a model carried inline with an id, that model's
     * class and id (an interest tag the entity selection saves); else null.
     */
    @JvmStatic
    fun findCacheKeyPair(content: ComponentContent): ComponentContent.CacheKeyPair? =
        cacheKeyPair(content) ?: findIdentifiable(content)?.let { ComponentContent.CacheKeyPair(it.javaClass, it.id) }

    /** A media's metadata as the video id it names, when it is one (a string), else null. */
    @JvmStatic
    fun asString(metadata: Any?): String? = metadata as? String

    /** The content's model when it is carried inline and has an id, else null. */
    @JvmStatic
    fun findIdentifiable(content: ComponentContent): Identifiable? = (content as? ComponentContent.VideoContent)?.value as? Identifiable
}
