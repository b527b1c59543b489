package unnamed

/**
 * How bad a media error is: a failure stops playback, a warning does not.
 */
enum class ErrorSeverity {
    FAILURE,
    WARNING;

    /** Whether errors of [severity] pass a filter at this level: a warning filter passes failures too. */
    fun includes(severity: ErrorSeverity): Boolean = severity.ordinal <= ordinal
}
