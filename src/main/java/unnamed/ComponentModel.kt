package unnamed

/** A request for a feed's content: where it comes from. */
data class ComponentModel(val dataSource: DataSource4)
