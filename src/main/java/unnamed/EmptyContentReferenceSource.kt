package unnamed

/**
 * The telemetry content references of a layout that was given none: every key looks up nothing.
 */
class EmptyContentReferenceSource : Resolver2 {
    override fun lookup(key: String): ResolvedEntry? = null
}
