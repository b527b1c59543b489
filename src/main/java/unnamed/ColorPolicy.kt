package unnamed

/** Which theme colour an icon button control takes when it gives none: the overflow's or the sticky player's. */
enum class ColorPolicy {
    OVERFLOW,
    STICKY,
}
