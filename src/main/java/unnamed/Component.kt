package unnamed

/**
 * A node of the content API's component tree: its "type" label (see
 * com.evtetec.api.unison.component.ComponentAdapters.componentFactory) and its data.
 */
interface Component<out T> : ComponentInput {
    override val type: String
    override val data: T
}

/**
 * What the feed mappers read of a component: its type label and its data.
 */
interface ComponentInput {
    val type: String
    val data: Any?
}
