package unnamed

/**
 * An entry of a component's data whose value has been resolved.
 */
data class ResolvedEntry(val data: Any?)
