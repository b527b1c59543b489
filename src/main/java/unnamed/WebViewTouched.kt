package unnamed

/**
 * A touch on a feed's inline web view, as [LinkLanguageWebController] reports it to its touch
 * subject. Written from it: it reports a finger lifted from the page, [Tap].
 */
sealed interface WebViewTouched {
    data object Tap : WebViewTouched
}
