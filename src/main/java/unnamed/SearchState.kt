package unnamed

/**
 * The representation of search state.
 */
sealed class SearchState {

    /**
     * Searching state.
     */
    object Loading : SearchState()

    /**
     * Init state.
     */
    object Idle : SearchState()

    /**
     * Each object hashes by its simple class name, matching toString.
     */
    override fun hashCode() = toString().hashCode()

    override fun toString() = this::class.simpleName!!
}
