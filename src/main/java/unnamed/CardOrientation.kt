package unnamed

/**
 * How a [DefaultCardGroup] lays out its cards. `GroupedCardViewBinder` spaces a group's items by a
 * [CardOrientationImpl]'s [CardOrientationImpl.spacing] (or by a divider, when it has one).
 */
sealed class CardOrientation {
    class Default : CardOrientation()

    data class CardOrientationImpl(val spacing: Int = 0, val columns: Int = 1) : CardOrientation() {
        /** The defaulted constructor in the form its Java caller uses: bit 1 of mask leaves [spacing] at 0, bit 2 [columns] at 1. */
        constructor(spacing: Int, columns: Int, mask: Int, marker: Any?) :
            this(if (mask and 1 != 0) 0 else spacing, if (mask and 2 != 0) 1 else columns)
    }
}
