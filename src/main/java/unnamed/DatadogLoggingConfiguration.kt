/*
 * Holds a list of exclusion patterns as regexes; the shared Default instance has an empty list.
 */
package unnamed

public data class DatadogLoggingConfiguration(
    val excludes: List<Regex>,
) {

    public companion object {

        public val Default: DatadogLoggingConfiguration =
            DatadogLoggingConfiguration(
                excludes = emptyList(),
            )
    }
}
