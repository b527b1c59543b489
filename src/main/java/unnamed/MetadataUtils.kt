package unnamed

/** Content helpers of the feed mapper. */
object MetadataUtils {

    /** A value the card's content carries as it is (an interest tag, a recommendations source). */
    @JvmStatic
    fun toContentWrapper(value: Any): ComponentContent.VideoContent = ComponentContent.VideoContent(value)
}
