package unnamed

/**
 * The outcome of a share, reported as the share event's detail.
 */
enum class ShareStatus(val value: String) {
    SUCCESS("success"),
}
