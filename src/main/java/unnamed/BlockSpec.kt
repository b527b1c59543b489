package unnamed

/**
 * A context item that stands for a piece of content: [resolve] tells whether it has the content's
 * key and, when it has, gives what a function of the key makes of it. Written from its
 * implementation (`TextFilterState`).
 */
interface BlockSpec {
    fun resolve(): Resolution
}

/** What a [BlockSpec] resolves to. */
sealed class Resolution {
    /** The item has the key: [applyTo] gives what a function of the key makes of it. */
    class Present(val applyTo: (Function1<ComponentContent.CacheKeyPair?, String>) -> String) : Resolution()

    /** The item has no key. */
    object Absent : Resolution()
}
