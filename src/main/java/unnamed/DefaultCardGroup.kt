package unnamed

/**
 * Default implementation of a [CardGroup].
 *
 * Its items are the [cards], preceded by the header item and followed by the footer item when
 * those are present.
 *
 * @param id identifier of the [CardGroup]
 * @param orientation the [CardOrientation] of the [CardGroup]
 * @param contentType the content type of the [CardGroup]
 * @param cards list of [PinwheelDataItem]s representing the [CardGroup]
 */
data class DefaultCardGroup(
  override val id: String,
  val orientation: CardOrientation = CardOrientation.Default(),
  override val contentType: ContentType5 = LabeledContent.EmptyContentType(),
  private val cards: List<PinwheelDataItem>,
  private val headerItemAdapter: PinwheelDataItem? = null,
  private val footerItemAdapter: PinwheelDataItem? = null
) : CardGroup {

  /**
   * Built once at construction; allItems always returns this same list.
   */
  private val items: List<PinwheelDataItem>

  init {
    items = buildItems()
  }

  override fun allItems(): List<PinwheelDataItem> = items

  /**
   * Example: a header, three cards and no footer give four items, with the header at index 0 and
   * the cards in their given order.
   */
  private fun buildItems(): List<PinwheelDataItem> {
    val result = mutableListOf<PinwheelDataItem>()

    if (headerItemAdapter != null) {
      result.add(headerItemAdapter)
    }

    result.addAll(cards)

    if (footerItemAdapter != null) {
      result.add(footerItemAdapter)
    }

    return result
  }
}
