/*
 * Base for string maps whose subclasses supply the values and decide whether entries without a
 * value are dropped when the entries are walked.
 */
package unnamed

sealed class ValueMap(
    val tag: String? = null,
    open val label: String? = null,
    val entries: Map<String, String> = emptyMap(),
) {
    private val cache = mutableMapOf<String?, String?>()

    val enabled = true

    fun toMap(): Map<String?, String?> = values.toMap()

    protected fun <R> mapEntries(
        transform: (Map.Entry<String?, String?>) -> R,
    ): Sequence<R> =
        values.asSequence()
            .filter {
                // Only null or zero-length values are dropped; when requiresNonBlank is false,
                // every entry passes.
                if (requiresNonBlank()) {
                    !it.value.isNullOrEmpty()
                } else true
            }.map(transform)

    /**
     * A null value becomes an empty string, which can only happen when requiresNonBlank is false.
     */
    fun pairs(): Sequence<Pair<String?, String>> =
        mapEntries { entry ->
            entry.key to entry.value.orEmpty()
        }

    abstract val values: Map<String?, String?>

    abstract fun requiresNonBlank(): Boolean
}
