package unnamed

/**
 * Validation modes with a textual description
 */
enum class ValidationMode(val description: String) {
    IGNORE("ignore"),
    WARN("warn"),
    /**
     * There is no isStrict; STRICT is when both flags are false.
     */
    STRICT("strict");

    val isIgnore: Boolean
        get() = this == IGNORE

    val isWarning: Boolean
        get() = this == WARN

    companion object
}
