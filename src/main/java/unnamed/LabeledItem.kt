/*
 * Sealed base for items that carry an optional, nullable text label and extend Base.
 */
package unnamed

sealed class LabeledItem(val label: String?) : Base()
