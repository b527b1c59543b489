package unnamed

/** Text forms of the player's values for its telemetry. */
object Formatters {
    /** A source location as text: a remote location's URL, a local one's resource. */
    @JvmStatic
    fun format(location: SourceLocation): String = when (location) {
        is SourceLocation.Remote -> location.url.toString()
        is SourceLocation.Local -> location.resource
    }
}
