package unnamed

/**
 * An element embedded in a card (badge, button, date, image, video, ...): its "type" label (see
 * com.evtetec.api.unison.component.ComponentAdapters.embeddedDataFactory) and its data.
 */
interface EmbeddedData<out T> {
    val type: String
    val data: T
}

/** The elements of an adaptive card are embedded data. */
typealias CardElement<T> = EmbeddedData<T>

typealias ContentComponent<T> = EmbeddedData<T>

/** What an embedded element of an unknown type decodes to. */
object UnsupportedEmbeddedData : EmbeddedData<Unit> {
    const val TYPE = "unsupported"
    override val type: String get() = TYPE
    override val data: Unit get() = Unit
}

typealias Element<T> = EmbeddedData<T>
