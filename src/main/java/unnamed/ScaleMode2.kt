package unnamed

/** How a stack child is sized along its stack's main axis. */
sealed interface ScaleMode2 {
    /** Its own size. */
    data object Wrap : ScaleMode2

    /** The size of its parent box. */
    data object MatchParent : ScaleMode2

    /** An equal share of the space the sized siblings leave; [fill] makes it take all of its share. */
    data class Weighted(val fill: Boolean) : ScaleMode2

    /** A fixed length. */
    data class Sized(val dimension: SizeDp) : ScaleMode2
}
