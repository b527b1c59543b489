package unnamed

/**
 * What a feed component shows: one model value, a reference by class and id to a model held in
 * the content cache, or nothing.
 */
sealed class ComponentContent {

    /** The class of the model shown (Any when there is none): the catalog picks a card's binder by it. */
    val type: Class<*>
        get() = when (this) {
            is VideoContent -> value.javaClass
            is CacheKeyPair -> contentClass
            ImageSourceNone -> Any::class.java
        }

    /** Content carried inline: the model value itself (an image asset, a video, a podcast...). */
    data class VideoContent(val value: Any) : ComponentContent()

    /** Content looked up by its model class and id. */
    data class CacheKeyPair(val contentClass: Class<*>, val id: String) : ComponentContent()

    /** No content. */
    data object ImageSourceNone : ComponentContent()

    /** Implemented by models that carry a [ComponentContent]. */
    interface ContentHolder {
        val content: ComponentContent
    }
}

typealias ContentHolder = ComponentContent.ContentHolder
