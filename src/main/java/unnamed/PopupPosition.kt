package unnamed

/** Where content is placed within its container. */
enum class PopupPosition {
    LEFT,
    RIGHT,
    CENTER,
    TOP_START,
    TOP_CENTER,
    TOP_END,
    BOTTOM,
    BOTTOM_START,
    BOTTOM_CENTER,
    BOTTOM_END,
}
