package unnamed

/**
 * How bad a media error is: a failure stops playback, a warning does not.
 */
enum class ErrorSeverity {
    FAILURE,
    WARNING,
}
