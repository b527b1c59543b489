package unnamed

/**
 * A feed lead standing alone among atomic views, with the binder that draws it (no file names its
 * members: written from its name and [renderStandaloneComponent], which is handed no modifier, as a
 * binder's `Bind` takes none).
 */
data class StandaloneComponent(
    val lead: FeedLead,
    val binder: ComponentBinder.ComponentBinder,
) : ComponentNode
