package unnamed

/**
 * A progress control node (linear, circular or seek bar), written from its renderers in
 * `RenderProgressIndicator.kt`: its box, progress style, progress source, accessibility and the
 * seek callbacks (positions in milliseconds).
 */
class ControlComponent(
    val layoutConfig: Box,
    val config: ProgressStyleConfiguration,
    val source: ProgressSource,
    val accessibility: AccessibilityConfiguration,
    val onSeekStart: (Int) -> Unit,
    val onSeekChange: (Int) -> Unit,
    val onSeekEnd: (Int) -> Unit,
) : ComponentNode
