/*
 * Pairs a qualifier with a warning-only flag that defaults to false.
 */
package unnamed

data class WithMigrationStatus<T>(
    val qualifier: T,
    val isForWarningOnly: Boolean = false
)
