/*
 * Holds the single date text colour used by an election header.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class ElectionHeaderColorScheme(
    val dateColor: Color,
) {
    override fun toString(): String = "AbcElectionHeaderColorScheme(dateColor=$dateColor)"
}
