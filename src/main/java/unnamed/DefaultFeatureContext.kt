/*
 * Holds the page and content identifiers for a feature and serves them through three provider
 * interfaces, each wrapping one field in its spec value type. Instances come from Builder, whose
 * setters return the builder for chaining and whose build copies the current fields into a new
 * context. The builder also remembers the first media placement it was given, so a later placement
 * can be undone.
 */
package unnamed

data class DefaultFeatureContext internal constructor(
    val pageName: String,
    val contentType: String,
    val contentId: String,
    val contentName: String,
    val mediaPlacement: String = "not applicable",
) : LifecycleMarker, ContentIdSource, Provider3 {

    /** The compiled form of the defaulted constructor, as Java calls it: mask bit 16 takes the default [mediaPlacement]. */
    internal constructor(pageName: String, contentType: String, contentId: String, contentName: String, mediaPlacement: String?, mask: Int, marker: Any?) :
        this(pageName, contentType, contentId, contentName, if (mask and 16 != 0) "not applicable" else mediaPlacement!!)

    override fun getSource(): MediaPlacementSpec =
        MediaPlacementSpec.MediaPlacementSpecValue(mediaPlacement)

    override fun toContentIdentifier(): ContentIdSpec =
        ContentIdSpec.ContentIdSpecValue(contentId)

    override fun toPageName(): PageNameSpec =
        PageNameSpec.PageNameSpecValue(pageName)

    class Builder {

        @Volatile
        private var pageName: String = ""

        @Volatile
        private var contentType: String = ""

        // Unset content ID and media placement fall back to "not applicable", while page name,
        // content type and content name stay empty strings.
        @Volatile
        private var contentId: String = "not applicable"

        @Volatile
        private var contentName: String = ""

        @Volatile
        private var mediaPlacement: String = "not applicable"

        // First media placement ever set on this builder.
        @Volatile
        private lateinit var initialMediaPlacement: String

        fun build(): DefaultFeatureContext =
            DefaultFeatureContext(
                pageName = pageName,
                contentType = contentType,
                contentId = contentId,
                contentName = contentName,
                mediaPlacement = mediaPlacement,
            )

        fun setContentId(contentId: String) = apply {
            this.contentId = contentId
        }

        fun setContentName(contentName: String) = apply {
            this.contentName = contentName
        }

        fun setContentType(contentType: String) = apply {
            this.contentType = contentType
        }

        // Only the first call fills initialMediaPlacement; setting "a" then "b" leaves
        // mediaPlacement at "b" and the stored initial value at "a".
        fun setMediaPlacement(mediaPlacement: String): Builder =
            apply {
                if (!this::initialMediaPlacement.isInitialized) {
                    initialMediaPlacement = mediaPlacement
                }
                this.mediaPlacement = mediaPlacement
            }

        fun setPageName(pageName: String) = apply {
            this.pageName = pageName
        }

        // Needs a prior setMediaPlacement call: before one, reading the lateinit field throws
        // UninitializedPropertyAccessException instead of restoring the "not applicable" default.
        fun restoreInitialMediaPlacement(): Builder = apply {
            mediaPlacement = initialMediaPlacement
        }
    }
}
