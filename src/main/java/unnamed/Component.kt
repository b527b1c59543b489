package unnamed

/**
 * A node of the content API's component tree: its "type" label (see
 * com.evtetec.api.unison.component.ComponentAdapters.componentFactory) and its data.
 */
interface Component<out T> {
    val type: String
    val data: T
}
