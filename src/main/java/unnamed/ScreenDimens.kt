package unnamed

/**
 * The screen's size in pixels (the display metrics' width and height).
 */
data class ScreenDimens(val width: Int, val height: Int)
