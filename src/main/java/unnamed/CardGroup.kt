package unnamed

/**
 * A group of list items shown as one card ([DefaultCardGroup]; `GroupedCardViewBinder` lays its
 * items out in an inner list). Written from its implementer and readers.
 */
interface CardGroup : ContentTypeProvider {
    fun allItems(): List<PinwheelDataItem>
}
