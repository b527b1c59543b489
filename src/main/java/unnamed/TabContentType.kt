package unnamed

/**
 * How a home tab's content is hosted: composed in place, or in a fragment.
 */
sealed interface TabContentType {
    data object Compose : TabContentType

    data object Fragment : TabContentType
}
