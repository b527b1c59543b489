package unnamed

/** Gives a holder for a binder ahead of inflation, or null when it has none ready. */
interface ItemEventSource {
    fun createViewHolder(item: Item<*, *>): SourceParams?
}
