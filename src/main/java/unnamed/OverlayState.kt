/*
 * Overlay states in which only Active is enabled; Labeled carries display text.
 */
package unnamed

sealed class OverlayState(val enabled: Boolean) {

    object Idle : OverlayState(false)

    class Labeled(val label: String) : OverlayState(false)

    object Active : OverlayState(true)
}
